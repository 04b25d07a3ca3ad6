package unnamed;

/** The token of a closed channel and why it closed (kotlinx-coroutines' Closed). */
public final class Closed implements ReceiveOrClosed<Object> {
    public final Throwable closeCause;

    public Closed(Throwable closeCause) {
        this.closeCause = closeCause;
    }
}
