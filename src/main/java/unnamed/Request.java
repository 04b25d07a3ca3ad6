/*
 * Holds a cache, an upstream source factory, optional cache read and write factories and an
 * optional priority turnstile, and assembles a CacheDataSource from them. The fields are fixed at
 * construction, and each build call creates new source and sink objects.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.PlaceholderDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.common.base.Preconditions;

public final class Request {
   public final Cache cache;
   public final DataSource.Factory upstreamFactory;
   public final DataSource.Factory cacheReadFactory;
   public final DataSink.Factory cacheWriteFactory;
   public final PriorityTurnstile priorityTurnstile;

   public Request(Cache cache, DataSource.Factory upstreamFactory) {
      this(cache, upstreamFactory, null, null, null);
   }

   public Request(Cache cache, DataSource.Factory upstreamFactory, @Nullable DataSource.Factory cacheReadFactory, @Nullable DataSink.Factory cacheWriteFactory, @Nullable PriorityTurnstile priorityTurnstile) {
      // Only the upstream factory is checked here; the other arguments may be null.
      Preconditions.checkNotNull(upstreamFactory);
      this.cache = cache;
      this.upstreamFactory = upstreamFactory;
      this.cacheReadFactory = cacheReadFactory;
      this.cacheWriteFactory = cacheWriteFactory;
      this.priorityTurnstile = priorityTurnstile;
   }

   public CacheDataSource build(boolean offline) {
      // Without a read factory, cached data is read through a new FileDataSource.
      DataSource cacheReadSource = this.cacheReadFactory != null ? this.cacheReadFactory.createDataSource() : new FileDataSource();
      if (offline) {
         // Offline mode uses PlaceholderDataSource upstream and no write sink, so only data
         // already in the cache can be served.
         return new CacheDataSource(this.cache, PlaceholderDataSource.INSTANCE, cacheReadSource, null, CacheDataSource.FLAG_BLOCK_ON_CACHE, null);
      } else {
         // The default sink is a CacheDataSink with a fragment size of 2097152 bytes, which is 2
         // MiB.
         DataSink cacheWriteSink = this.cacheWriteFactory != null ? this.cacheWriteFactory.createDataSink() : new CacheDataSink(this.cache, 2097152L);
         DataSource upstreamSource = this.upstreamFactory.createDataSource();
         // With a turnstile, upstream reads are wrapped at download priority; without one, the raw
         // upstream source is used.
         DataSource prioritizedSource = this.priorityTurnstile == null ? upstreamSource : new PrioritizedDataSource(upstreamSource, this.priorityTurnstile, C.PRIORITY_DOWNLOAD);
         return new CacheDataSource(this.cache, prioritizedSource, cacheReadSource, cacheWriteSink, CacheDataSource.FLAG_BLOCK_ON_CACHE, null);
      }
   }

   public Cache getCache() {
      return this.cache;
   }

   public PriorityTurnstile getPriorityTurnstile() {
      // When no turnstile was given, each call returns a new instance that is not stored, so two
      // calls give different objects.
      return this.priorityTurnstile != null ? this.priorityTurnstile : new PriorityTurnstile();
   }
}
