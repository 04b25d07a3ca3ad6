package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

/** An Outcome kept in a kotlinx-coroutines CompletableDeferred, a child of the given job. */
public final class OutcomeImpl<T> implements Outcome<T> {
    public final CompletableDeferred<T> deferred;

    public OutcomeImpl(Job parent) {
        this.deferred = CompletableDeferredKt.CompletableDeferred(parent);
    }

    @Override
    public boolean complete(T value) {
        return deferred.complete(value);
    }

    @Override
    public boolean fail(Throwable exception) {
        return deferred.completeExceptionally(exception);
    }
}
