package unnamed;

/** A stroke's animatable dash offset; StrokeStyle only holds it. */
public interface Offset {
}
