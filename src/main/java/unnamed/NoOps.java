/*
 * Offers one static method, noop, whose body is empty and returns immediately.
 */
package unnamed;

public final class NoOps {
    public static void noop() {}
}
