package unnamed;

/**
 * A completed result together with the handler to invoke on cancellation.
 */
public final class CompletedWithCancellation {
    @Nullable
    @JvmField
    public final Object result;
    @NotNull
    @JvmField
    public final Function1<Throwable, Unit> cancelHandler;

    @SuppressWarnings("unchecked")
    public CompletedWithCancellation(@Nullable Object result,
            @NotNull Function1<? super Throwable, Unit> cancelHandler) {
        this.result = result;
        this.cancelHandler = (Function1<Throwable, Unit>) cancelHandler;
    }

    @Override
    @NotNull
    public String toString() {
        return "CompletedWithCancellation[" + result + "]";
    }
}
