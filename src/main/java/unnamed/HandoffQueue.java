package unnamed;

import org.jetbrains.annotations.NotNull;

public class HandoffQueue<E> extends ChannelBase<E> {
    @Override
    public final boolean isSynchronous() {
        return true;
    }

    @Override
    public final boolean supportsTimedOffer() {
        return false;
    }

    @Override
    public final boolean supportsPoll() {
        return false;
    }

    @Override
    public final boolean isHandoff() {
        return true;
    }

    @Override
    @NotNull
    public Object offerItem(E item) {
        Object obj;
        while (true) {
            obj = super.offerItem(item);
            Object obj2 = ChannelSymbols.OFFER_SUCCESS;
            if (obj == obj2) {
                return obj2;
            }
            if (obj != ChannelSymbols.OFFER_FAILED) {
                break;
            }
            ReceiveOrClosed<?> sendResult = sendBuffered(item);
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
    public Object transferItem(E item, @NotNull SelectInstance<?> offer) {
        Object result;
        do {
            if (hasReceiveOrClosed()) {
                result = super.transferItem(item, offer);
            } else {
                result = offer.performAtomicTrySelect(describeSendBuffered(item));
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
