package unnamed;

/**
 * A source that reads through the media cache (ExoPlayer's CacheDataSource): the cache, the upstream source,
 * the source that reads the cache, the sink that writes it, its flags and its listener.
 */
public final class RequestBuilder {
    public final ViewTarget cache;
    public final Cache upstream;
    public final Cache cacheReadSource;
    public final MemoryCache cacheWriteSink;
    public final int flags;
    public final Object eventListener;

    public RequestBuilder(ViewTarget cache, Cache upstream, Cache cacheReadSource, MemoryCache cacheWriteSink,
            int flags, Object eventListener) {
        this.cache = cache;
        this.upstream = upstream;
        this.cacheReadSource = cacheReadSource;
        this.cacheWriteSink = cacheWriteSink;
        this.flags = flags;
        this.eventListener = eventListener;
    }
}
