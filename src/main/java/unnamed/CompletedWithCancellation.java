/*
 * Pairs a completed result with the function to call on cancellation; both are fixed at
 * construction and read as plain fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function1;

/**
 * A completed result together with the handler to invoke on cancellation.
 */
public final class CompletedWithCancellation {
    @Nullable
    @JvmField
    public final Object result;
    @NotNull
    @JvmField
    public final Function1<Throwable, Unit> onCancellation;

    @SuppressWarnings("unchecked")
    public CompletedWithCancellation(@Nullable Object result,
            @NotNull Function1<? super Throwable, Unit> onCancellation) {
        this.result = result;
        // The unchecked cast is sound in use, since a function accepting any supertype of
        // Throwable also accepts a Throwable.
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
    }

    @Override
    @NotNull
    public String toString() {
        return "CompletedWithCancellation[" + result + "]";
    }
}
