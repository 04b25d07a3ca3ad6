package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.Job;

public final class OutcomeFactory {
    @NotNull
    public static final <T> Outcome<T> failure(@Nullable Job ex) {
        return new OutcomeImpl<>(ex);
    }

    // bit 0 of the mask selects the default: no parent
    public static Outcome failureDefault(Job parent, int i, Object obj) {
        if ((i & 1) != 0) {
            parent = null;
        }
        return failure(parent);
    }

    @NotNull
    public static final <T> Outcome<T> success(T value) {
        OutcomeImpl<T> outcome = new OutcomeImpl<>(null);
        outcome.complete(value);
        return outcome;
    }

    @ExperimentalCoroutinesApi
    public static final <T> boolean dispatch(@NotNull Outcome<T> outcome, @NotNull Object result) {
        Throwable it = ResultSupport.exceptionOf(result);
        return it == null ? outcome.complete((T) result) : outcome.fail(it);
    }
}
