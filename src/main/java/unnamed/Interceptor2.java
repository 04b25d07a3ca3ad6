package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Interceptor2<T> {

    @InternalApi
    @Nullable
    Object intercept(@NotNull Collector<? super T> collector,
                     @NotNull Continuation<? super Unit> continuation);
}
