package unnamed;

/** A source that reads only when its priority has the turn (ExoPlayer's PriorityDataSource). */
public final class PrioritizedDataSource implements Cache {
    public final Cache upstream;
    public final PriorityTurnstile turnstile;
    public final int priority;

    public PrioritizedDataSource(Cache upstream, PriorityTurnstile turnstile, int priority) {
        this.upstream = upstream;
        this.turnstile = turnstile;
        this.priority = priority;
    }
}
