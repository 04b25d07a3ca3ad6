package unnamed;

/** Keeps a CacheEntry per URL (the video cache's source-info storage). */
public interface CacheStore {
    CacheEntry get(String key);

    void put(String key, CacheEntry entry);

    void release();
}
