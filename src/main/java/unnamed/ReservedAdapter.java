/*
 * Declares a final subclass of ReservedBase that adds no members.
 */
package unnamed;

public final class ReservedAdapter extends ReservedBase {
}
