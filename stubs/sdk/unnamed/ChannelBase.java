package unnamed;

import java.util.ArrayDeque;

/**
 * The send side of a channel (kotlinx-coroutines' AbstractChannel of the pre-1.4 API, in the shape HandoffQueue uses).
 * No receiver ever waits here, so an offer is not taken at once and a sent item goes into the buffer.
 */
public abstract class ChannelBase<E> {
    public final ArrayDeque<E> buffer = new ArrayDeque<>();

    public abstract boolean isBufferAlwaysEmpty();

    public abstract boolean isBufferAlwaysFull();

    public abstract boolean isBufferFull();

    public abstract boolean isBufferEmpty();

    public Object offerInternal(E element) {
        return ChannelSymbols.OFFER_FAILED;
    }

    public Object offerSelectInternal(E element, SelectInstance<?> select) {
        return offerInternal(element);
    }

    public boolean hasReceiveOrClosed() {
        return false;
    }

    public ReceiveOrClosed<?> sendBuffered(E element) {
        buffer.add(element);
        return null;
    }

    public Object describeSendBuffered(E element) {
        return element;
    }
}
