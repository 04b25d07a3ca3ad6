package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Resumes the wrapped continuation inside the continuation's own thread context.
 */
public final class ResumeContinuationWrapper<T> extends ContinuationBase<T> {

    public ResumeContinuationWrapper(@NotNull CoroutineContext context, @NotNull Continuation<? super T> delegate) {
        super(context, delegate);
    }

    /**
     * Resume the coroutine with the recovered result
     */
    @Override
    public void afterResume(@Nullable Object state) {
        Object result = CompletionStates.recoverResult(state, delegate);
        CoroutineContext context = delegate.getContext();
        Object previous = ThreadContexts.updateThreadContext(context, null);
        try {
            delegate.resumeWith(result);
            Unit unit = Unit.INSTANCE;
        } finally {
            ThreadContexts.restoreThreadContext(context, previous);
        }
    }
}
