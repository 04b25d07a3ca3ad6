package unnamed;

/**
 * A no op implementation of the cache
 */
public class NoOpCache implements CacheStore {
    @Override
    public CacheEntry get(String key) {
        return null;
    }

    @Override
    public void put(String key, CacheEntry entry) {
    }

    @Override
    public void release() {

    }
}
