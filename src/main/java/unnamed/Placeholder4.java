package unnamed;

/**
 * Marker class with no members.
 */
public final class Placeholder4 {
}
