package unnamed;

import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

public final class Request {
   public final ViewTarget target;
   public final Cache.Factory fallback;
   public final Cache.Factory transformation;
   public final MemoryCache.Factory memoryCacheFactory;
   public final PriorityTurnstile placeholder;

   public Request(ViewTarget target, Cache.Factory fallback) {
      this(target, fallback, null, null, null);
   }

   public Request(ViewTarget target, Cache.Factory fallback, @Nullable Cache.Factory transformation, @Nullable MemoryCache.Factory memoryCacheFactory, @Nullable PriorityTurnstile placeholder) {
      Preconditions.checkNotNull(fallback);
      this.target = target;
      this.fallback = fallback;
      this.transformation = transformation;
      this.memoryCacheFactory = memoryCacheFactory;
      this.placeholder = placeholder;
   }

   public RequestBuilder build(boolean isDebug) {
      Cache.Factory transformationFactory = this.transformation;
      Cache source = transformationFactory != null ? transformationFactory.create() : new FileDataSource();
      if (isDebug) {
         return new RequestBuilder(this.target, Priority.NORMAL, source, null, 1, null);
      } else {
         MemoryCache.Factory cacheFactory = this.memoryCacheFactory;
         MemoryCache transformedMemoryCache = cacheFactory != null ? cacheFactory.create() : new LruMemoryCache(this.target, 2097152L);
         Cache placeholderSource = this.fallback.create();
         Cache finalSource = this.placeholder == null ? placeholderSource : new PrioritizedDataSource(placeholderSource, this.placeholder, -1000);
         return new RequestBuilder(this.target, finalSource, source, transformedMemoryCache, 1, null);
      }
   }

   public ViewTarget getTarget() {
      return this.target;
   }

   public PriorityTurnstile getPlaceholder() {
      return this.placeholder != null ? this.placeholder : new PriorityTurnstile();
   }
}
