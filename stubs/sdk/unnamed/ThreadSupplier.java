package unnamed;

/** Something that runs on one thread and gives it (kotlinx-coroutines' event-loop base as ThreadHolder uses it). */
public abstract class ThreadSupplier {
    public abstract Thread getThread();
}
