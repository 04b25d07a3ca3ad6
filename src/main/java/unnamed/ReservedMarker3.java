/*
 * Empty final class; it declares the type and nothing more.
 */
package unnamed;

public final class ReservedMarker3 {
}
