package unnamed;

import android.content.Context;

/**
 * Factory class for creating CacheStore implementations.
 *
 * @see CacheStore
 */
public class ClientFactory {
  /**
   * Creates the default CacheStore implementation.
   *
   * @return a new instance of NoOpCache
   */
  public static CacheStore createDefault() { return new NoOpCache(); }

  /**
   * Creates a CacheStore implementation bound to the given context.
   *
   * @param context The context to be used by the cache implementation
   * @return a new instance of ContextCache initialized with the given context
   */
  public static CacheStore createWithContext(Context context) {
    // Each call builds a new ContextCache; nothing is cached or shared between calls with the same
    // context.
    return new ContextCache(context);
  }
}
