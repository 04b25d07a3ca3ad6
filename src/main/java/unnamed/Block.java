package unnamed;

public class Block<T> extends SuspendLambda<T> {
    public final ContinuationFunction<Scope<? super T>, Continuation<? super Unit>, Object> block;

    public Block(
            @NonNull2 ContinuationFunction<? super Scope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block,
            @NonNull2 CoroutineContext context,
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

    @Nullable2
    @Override
    public Object intercept(@NonNull2 Scope<? super T> scope, @NonNull2 Continuation<? super Unit> cont) {
        return intercept$suspendImpl(this, scope, cont);
    }

    @NonNull2
    @Override
    public SuspendLambda<T> copyWith(@NonNull2 CoroutineContext context, int priority) {
        return new Block<>(block, context, priority);
    }

    @NonNull2
    @Override
    public String toString() {
        return "block[" + block + "] -> " + super.toString();
    }
}
