package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.EventLoopImplBase;

/**
 * Holds a reference to a Thread instance.
 *
 * @see EventLoopImplBase
 */
public final class ThreadHolder extends EventLoopImplBase {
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
     * @see EventLoopImplBase#getThread()
     */
    @NotNull
    @Override
    public Thread getThread() {
        // Returns the instance passed to the constructor, never a copy.
        return this.thread;
    }
}
