package unnamed;

/** A stroke's animatable opacity (Lottie's AnimatableIntegerValue); StrokeStyle only holds it. */
public interface Opacity {
}
