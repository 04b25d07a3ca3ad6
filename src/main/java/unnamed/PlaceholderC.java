/*
 * Declares an empty final class that has no members of its own.
 */
package unnamed;

public final class PlaceholderC {
}
