/*
 * Wraps a suspending producer lambda as a ChannelFlow. Collecting the flow runs the lambda against
 * a ProducerScope, and create builds a copy with the same lambda but another context and buffer
 * capacity. The second constructor fills in defaults chosen by a bit mask.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ProducerScope;

public class Block<T> extends ChannelFlow<T> {
    public final Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object> block;

    public Block(
            @NotNull Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block,
            @NotNull CoroutineContext context,
            int capacity
    ) {
        super(context, capacity);
        // The unchecked cast only changes the generic bounds so the lambda fits the field's exact
        // type; the object stored is the one passed in.
        this.block = (Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }

    public Block(Function2 block, CoroutineContext context, int capacity, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces the context with EmptyCoroutineContext, and bit 4 replaces the
        // capacity with Channel.BUFFERED. For example, mask 6 ignores both passed values and keeps
        // only block.
        this(block, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? Channel.BUFFERED : capacity);
    }

    public static Object collectTo$suspendImpl(Block block, ProducerScope scope, Continuation cont) {
        // return COROUTINE_SUSPENDED for suspending, or Unit for blocking
        Object result = block.block.invoke(scope, cont);
        // If the lambda suspended, the marker is passed up so the caller suspends too. Any other
        // result means it finished, and Unit is returned whatever value it produced.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Nullable
    @Override
    public Object collectTo(@NotNull ProducerScope<? super T> scope, @NotNull Continuation<? super Unit> cont) {
        return collectTo$suspendImpl(this, scope, cont);
    }

    @NotNull
    @Override
    public ChannelFlow<T> create(@NotNull CoroutineContext context, int capacity) {
        // The copy shares this instance's lambda, so both flows run the same producer code.
        return new Block<>(block, context, capacity);
    }

    @NotNull
    @Override
    public String toString() {
        return "block[" + block + "] -> " + super.toString();
    }
}
