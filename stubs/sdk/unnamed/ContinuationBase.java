package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A coroutine that resumes the continuation it wraps (kotlinx-coroutines' ScopeCoroutine in the shape ResumeContinuationWrapper uses). */
public abstract class ContinuationBase<T> {
    public final CoroutineContext context;
    public final Continuation<? super T> delegate;

    public ContinuationBase(CoroutineContext context, Continuation<? super T> delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    public abstract void afterResume(Object state);
}
