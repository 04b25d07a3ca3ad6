/*
 * Declares a generic collect contract. An implementation emits values of type T to the given
 * collector and suspends through the continuation.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.flow.FlowCollector;

public interface Interceptor2<T> {

    @InternalCoroutinesApi
    @Nullable
    Object collect(@NotNull FlowCollector<? super T> collector,
                   @NotNull Continuation<? super Unit> continuation);
}
