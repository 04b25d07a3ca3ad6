/*
 * Offers elements into a channel that reports its buffer as always empty and never full, so a send
 * never waits for room. Each offer first tries the base-class path. When that fails, the element
 * goes through sendBuffered, or through an atomic select descriptor when a select clause is
 * involved. Both methods loop until they reach a final outcome, which can only be success,
 * already-selected (select only) or a Closed token.
 */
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
        Object result;
        while (true) {
            // Only OFFER_SUCCESS and OFFER_FAILED are handled inside the loop; any other result
            // leaves it and must be Closed, or the method throws.
            result = super.offerInternal(element);
            if (result == ChannelSymbols.OFFER_SUCCESS) {
                return ChannelSymbols.OFFER_SUCCESS;
            }
            if (result != ChannelSymbols.OFFER_FAILED) {
                break;
            }
            // A null from sendBuffered means the element was accepted; a Closed result is returned
            // as is, and any other result repeats the whole attempt.
            ReceiveOrClosed<?> sendResult = sendBuffered(element);
            if (sendResult == null) {
                return ChannelSymbols.OFFER_SUCCESS;
            }
            if (sendResult instanceof Closed) {
                return sendResult;
            }
        }
        if (!(result instanceof Closed)) {
            throw new IllegalStateException("Invalid offerInternal result " + result);
        }
        return result;
    }

    @Override
    @NotNull
    public Object offerSelectInternal(E element, @NotNull SelectInstance<?> select) {
        Object result;
        do {
            // With a waiting receiver or a close token present, the base select path decides the
            // outcome.
            if (hasReceiveOrClosed()) {
                result = super.offerSelectInternal(element, select);
            } else {
                // The buffered send happens only if this select can still be claimed atomically; a
                // null result means it was claimed and the send went through.
                result = select.performAtomicTrySelect(describeSendBuffered(element));
                if (result == null) {
                    result = ChannelSymbols.OFFER_SUCCESS;
                }
            }
            if (result == SelectSupport.getAlreadySelected()) {
                return SelectSupport.getAlreadySelected();
            }
            if (result == ChannelSymbols.OFFER_SUCCESS) {
                return ChannelSymbols.OFFER_SUCCESS;
            }
        } while (result == ChannelSymbols.OFFER_FAILED || result == AtomicSupport.RETRY_ATOMIC);
        if (!(result instanceof Closed)) {
            throw new IllegalStateException("Invalid result " + result);
        }
        return result;
    }
}
