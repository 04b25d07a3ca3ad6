package unnamed;

/** A sink that writes media data into the cache (ExoPlayer's DataSink) under the name Request uses, and its factory. */
public interface MemoryCache {
    /** Makes a MemoryCache. */
    interface Factory {
        MemoryCache create();
    }
}
