package unnamed;

/** A handler run when a job completes, bound to that job (kotlinx-coroutines' JobNode in the shape DisposeOnCompletion uses). */
public abstract class CompletionHandler<J> {
    public final J job;

    public CompletionHandler(J job) {
        this.job = job;
    }

    public abstract Object invoke(Object cause);

    public abstract void invoke(Throwable cause);
}
