package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class Block<T> extends SuspendLambda<T> {
    public final ContinuationFunction<Scope<? super T>, Continuation<? super Unit>, Object> block;

    public Block(
            @NotNull ContinuationFunction<? super Scope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block,
            @NotNull CoroutineContext context,
            int priority
    ) {
        super(context, priority);
        this.block = (ContinuationFunction<Scope<? super T>, Continuation<? super Unit>, Object>) (ContinuationFunction) block;
    }

    public Block(ContinuationFunction block, CoroutineContext context, int priority, int mask, DefaultConstructorMarker marker) {
        this(block, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? -2 : priority);
    }

    public static Object intercept$suspendImpl(Block block, Scope scope, Continuation cont) {
        // return COROUTINE_SUSPENDED for suspending, or Unit for blocking
        Object result = block.block.invoke(scope, cont);
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Nullable
    @Override
    public Object intercept(@NotNull Scope<? super T> scope, @NotNull Continuation<? super Unit> cont) {
        return intercept$suspendImpl(this, scope, cont);
    }

    @NotNull
    @Override
    public SuspendLambda<T> copyWith(@NotNull CoroutineContext context, int priority) {
        return new Block<>(block, context, priority);
    }

    @NotNull
    @Override
    public String toString() {
        return "block[" + block + "] -> " + super.toString();
    }
}
