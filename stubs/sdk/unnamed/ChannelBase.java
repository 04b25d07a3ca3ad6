package unnamed;

import java.util.ArrayDeque;

/**
 * The send side of a channel (kotlinx-coroutines' AbstractChannel of the pre-1.4 API, in the shape HandoffQueue uses).
 * No receiver ever waits here, so an offer is not taken at once and a sent item goes into the buffer.
 */
public abstract class ChannelBase<E> {
    public final ArrayDeque<E> buffer = new ArrayDeque<>();

    public abstract boolean isSynchronous();

    public abstract boolean supportsTimedOffer();

    public abstract boolean supportsPoll();

    public abstract boolean isHandoff();

    public Object offerItem(E item) {
        return ChannelSymbols.OFFER_FAILED;
    }

    public Object transferItem(E item, SelectInstance<?> select) {
        return offerItem(item);
    }

    public boolean hasReceiveOrClosed() {
        return false;
    }

    public ReceiveOrClosed<?> sendBuffered(E item) {
        buffer.add(item);
        return null;
    }

    public Object describeSendBuffered(E item) {
        return item;
    }
}
