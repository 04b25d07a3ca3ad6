/*
 * Orders work by priority: callers register a priority, then either block in awaitTurn or test
 * with checkTurn or isTurn until theirs is the highest registered. All state is guarded by one
 * lock, and unregister recomputes the highest remaining priority and wakes every waiter.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.PriorityQueue;

/**
 * Lets the highest registered priority proceed while lower priorities wait.
 */
public final class PriorityTurnstile {

    public static class PriorityTooLowException extends IOException {

        public PriorityTooLowException(int priority, int highestPriority) {
            super("Priority too low [priority=" + priority + ", highest=" + highestPriority + "]");
        }
    }

    public final Object lock;
    /**
     * Max-heap of registered priorities; duplicates are kept, so each register needs its own
     * unregister.
     */
    public final PriorityQueue<Integer> pending;

    /**
     * Highest registered priority, or Integer.MIN_VALUE when none is registered.
     */
    public int current;

    public PriorityTurnstile() {
        this.lock = new Object();
        this.pending = new PriorityQueue<>(10, Collections.reverseOrder());
        this.current = Integer.MIN_VALUE;
    }

    public void register(int priority) {
        synchronized (lock) {
            pending.add(priority);
            current = Math.max(current, priority);
        }
    }

    public void awaitTurn(int priority) throws InterruptedException {
        synchronized (lock) {
            while (current != priority) {
                lock.wait();
            }
        }
    }

    public void unregister(int priority) {
        synchronized (lock) {
            pending.remove(priority);
            // Example: with 5 and 3 registered, unregistering 5 makes current 3, which releases a
            // waiter on 3.
            current = pending.isEmpty() ? Integer.MIN_VALUE : pending.peek();
            lock.notifyAll();
        }
    }

    public void checkTurn(int priority) throws PriorityTooLowException {
        synchronized (lock) {
            if (current != priority) {
                throw new PriorityTooLowException(priority, current);
            }
        }
    }

    public boolean isTurn(int priority) {
        synchronized (lock) {
            return current == priority;
        }
    }
}
