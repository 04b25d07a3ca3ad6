/*
 * Runs a scoped coroutine whose completion resumes the wrapped continuation. On resume, the
 * completion state is turned back into a result for that continuation. The continuation's own
 * context is installed on the current thread before resuming. The previous thread context is then
 * restored in a finally block, so it comes back even when resuming throws.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * Resumes the wrapped continuation inside the continuation's own thread context.
 */
public final class ResumeContinuationWrapper<T> extends ScopeCoroutine<T> {

    public ResumeContinuationWrapper(@NotNull CoroutineContext context, @NotNull Continuation<? super T> delegate) {
        super(context, delegate);
    }

    /**
     * Resume the coroutine with the recovered result
     */
    @Override
    public void afterResume(@Nullable Object state) {
        Object result = CompletionStateKt.recoverResult(state, uCont);
        CoroutineContext context = uCont.getContext();
        Object previous = ThreadContextKt.updateThreadContext(context, null);
        try {
            uCont.resumeWith(result);
        } finally {
            ThreadContextKt.restoreThreadContext(context, previous);
        }
    }
}
