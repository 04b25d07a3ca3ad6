package unnamed;

/** What a CacheStore keeps for a URL; the stores only hold it. */
public interface CacheEntry {
}
