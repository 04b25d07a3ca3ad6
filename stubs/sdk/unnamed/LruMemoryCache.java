package unnamed;

/** Writes into the media cache in fragments of a maximum size (ExoPlayer's CacheDataSink). */
public final class LruMemoryCache implements MemoryCache {
    public final ViewTarget target;
    public final long maxFragmentSize;

    public LruMemoryCache(ViewTarget target, long maxFragmentSize) {
        this.target = target;
        this.maxFragmentSize = maxFragmentSize;
    }
}
