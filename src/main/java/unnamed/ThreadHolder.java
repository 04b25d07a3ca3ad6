package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a reference to a Thread instance.
 *
 * @see ThreadSupplier
 */
public final class ThreadHolder extends ThreadSupplier {
    /**
     * The Thread instance being held by this ThreadHolder.
     */
    @NotNull
    public final Thread thread;

    /**
     * Constructs a new ThreadHolder instance with the given thread reference.
     *
     * @param thread the Thread instance to be held
     */
    public ThreadHolder(@NotNull Thread thread) {
        // Stored as given and final, so getThread always returns this same instance.
        this.thread = thread;
    }

    /**
     * Returns the thread reference held by this ThreadHolder instance.
     *
     * @return the Thread instance being held
     * @see ThreadSupplier#getThread()
     */
    @NotNull
    @Override
    public Thread getThread() {
        // Returns the instance passed to the constructor, never a copy.
        return this.thread;
    }
}
