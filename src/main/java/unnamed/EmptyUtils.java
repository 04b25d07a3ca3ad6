/*
 * Offers a single static method that does nothing when called.
 */
package unnamed;

/**
 * 工具类
 */
public final class EmptyUtils {

    public static void doNothing() {
    }
}
