package unnamed;

public interface Interceptor2<T> {

    @InternalApi
    @Nullable
    Object intercept(@NotNull Collector<? super T> collector,
                     @NotNull Continuation<? super Unit> continuation);
}
