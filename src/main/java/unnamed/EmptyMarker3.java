package unnamed;

/**
 * Marker class that contains no fields, methods, or any other members.
 */
public final class EmptyMarker3 {
}
