package unnamed;

public final class Noop {
    public static void doNothing() {}
}
