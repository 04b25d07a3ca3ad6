package unnamed;

/** A waiting receiver, or the token of a closed channel (kotlinx-coroutines' ReceiveOrClosed). */
public interface ReceiveOrClosed<E> {
}
