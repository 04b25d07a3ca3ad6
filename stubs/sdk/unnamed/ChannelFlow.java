package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * The channel-backed flow base Block extends (kotlinx-coroutines' ChannelFlow in the shape Block uses):
 * a context and a capacity, and the two steps each such flow gives.
 */
public abstract class ChannelFlow<T> {
    public final CoroutineContext context;
    public final int capacity;

    public ChannelFlow(CoroutineContext context, int capacity) {
        this.context = context;
        this.capacity = capacity;
    }

    public abstract Object collectTo(ProducerScope<? super T> scope, Continuation<? super Unit> continuation);

    public abstract ChannelFlow<T> create(CoroutineContext context, int capacity);
}
