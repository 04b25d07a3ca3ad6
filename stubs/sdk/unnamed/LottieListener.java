package unnamed;

/** Told when a LottieComposition has loaded (Lottie's old OnCompositionLoadedListener). */
public interface LottieListener {
    void onCompositionLoaded(LottieComposition composition);
}
