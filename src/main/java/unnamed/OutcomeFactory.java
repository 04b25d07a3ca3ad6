/*
 * Builds Outcome instances backed by OutcomeImpl: an open outcome optionally tied to a parent Job,
 * or one already completed with a value. It also completes an existing outcome from a result
 * object, choosing success or failure from that object.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.Job;

public final class OutcomeFactory {
    @NotNull
    public static final <T> Outcome<T> create(@Nullable Job parent) {
        return new OutcomeImpl<>(parent);
    }

    // bit 0 of the mask selects the default: no parent
    public static Outcome createDefault(Job parent, int mask, Object marker) {
        // Mask 1 drops the given parent, so createDefault(job, 1, null) returns an outcome without
        // a parent. The marker argument is never read.
        if ((mask & 1) != 0) {
            parent = null;
        }
        return create(parent);
    }

    @NotNull
    public static final <T> Outcome<T> success(T value) {
        OutcomeImpl<T> outcome = new OutcomeImpl<>(null);
        outcome.complete(value);
        return outcome;
    }

    @ExperimentalCoroutinesApi
    public static final <T> boolean completeWith(@NotNull Outcome<T> outcome, @NotNull Object result) {
        Throwable exception = ResultSupport.exceptionOf(result);
        // A result carrying an exception fails the outcome, and any other result is cast to T and
        // completes it. The boolean from complete or fail is passed back.
        return exception == null ? outcome.complete((T) result) : outcome.fail(exception);
    }
}
