package unnamed;

/** An animatable number of a stroke (Lottie's AnimatableFloatValue); StrokeStyle only holds it. */
public interface AnimatedValue {
}
