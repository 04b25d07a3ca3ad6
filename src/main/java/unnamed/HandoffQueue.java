package unnamed;

import org.jetbrains.annotations.NotNull;

public class HandoffQueue<E> extends ChannelBase<E> {
    @Override
    public final boolean isBufferAlwaysEmpty() {
        return true;
    }

    @Override
    public final boolean isBufferAlwaysFull() {
        return false;
    }

    @Override
    public final boolean isBufferFull() {
        return false;
    }

    @Override
    public final boolean isBufferEmpty() {
        return true;
    }

    @Override
    @NotNull
    public Object offerInternal(E element) {
        Object obj;
        while (true) {
            obj = super.offerInternal(element);
            Object obj2 = ChannelSymbols.OFFER_SUCCESS;
            if (obj == obj2) {
                return obj2;
            }
            if (obj != ChannelSymbols.OFFER_FAILED) {
                break;
            }
            ReceiveOrClosed<?> sendResult = sendBuffered(element);
            if (sendResult == null) {
                return obj2;
            }
            if (sendResult instanceof Closed) {
                return sendResult;
            }
        }
        if (!(obj instanceof Closed)) {
            String str = "Invalid offerInternal result " + obj;
            throw new IllegalStateException(str.toString());
        }
        return obj;
    }

    @Override
    @NotNull
    public Object offerSelectInternal(E element, @NotNull SelectInstance<?> select) {
        Object result;
        do {
            if (hasReceiveOrClosed()) {
                result = super.offerSelectInternal(element, select);
            } else {
                result = select.performAtomicTrySelect(describeSendBuffered(element));
                if (result == null) {
                    result = ChannelSymbols.OFFER_SUCCESS;
                }
            }
            if (result == SelectSupport.getAlreadySelected()) {
                return SelectSupport.getAlreadySelected();
            }
            Object obj = ChannelSymbols.OFFER_SUCCESS;
            if (result == obj) {
                return obj;
            }
        } while (result == ChannelSymbols.OFFER_FAILED || result == AtomicSupport.RETRY_ATOMIC);
        if (!(result instanceof Closed)) {
            String str = "Invalid result " + result;
            throw new IllegalStateException(str.toString());
        }
        return result;
    }
}
