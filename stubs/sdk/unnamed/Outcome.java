package unnamed;

/** A value that is completed once, with a result or a failure (CompletableDeferred as OutcomeFactory calls it). */
public interface Outcome<T> {
    boolean complete(T value);

    boolean fail(Throwable exception);
}
