package unnamed;

/**
 * Marker class with no members.
 */
public final class Stub {
    /**
     * Does nothing; the class has no state to initialise.
     */
    public Stub() {
    }
}
