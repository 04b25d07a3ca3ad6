/*
 * A final class with no members, holding no state and doing nothing.
 */
package unnamed;

public final class MarkerHolder {
}
