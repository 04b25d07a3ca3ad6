package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

/**
 * Allocates {@link Bitmap Bitmaps} from a {@link PreFillQueue} a few at a time, putting them into
 * the {@link MemoryCache} while it has room and otherwise into the {@link BitmapPool}. Each run is
 * limited in time and further runs are posted with a growing back off.
 */
public final class BitmapPreFillRunner implements Runnable {
  // Exposed visibly for tests.
  @VisibleForTesting
  public static final String TAG = "PreFillRunner";
  public static final long INITIAL_BACKOFF_MS = 40L;
  public static final int BACKOFF_RATIO = 4;
  public static final long MAX_BACKOFF_MS = TimeUnit.SECONDS.toMillis(1L);

  public static final long MAX_DURATION_MS = 32L;

  public static final Clock DEFAULT_CLOCK = new Clock();

  public final Handler handler;
  public final BitmapPool bitmapPool;
  public final MemoryCache memoryCache;
  public final PreFillQueue queue;
  public final Clock clock;
  public final Set<PreFillKey> allocatedKeys = new HashSet<>();

  public long backoffMs = INITIAL_BACKOFF_MS;
  public boolean cancelled;

  public BitmapPreFillRunner(
      BitmapPool bitmapPool,
      MemoryCache memoryCache,
      PreFillQueue allocationOrder) {
    this(bitmapPool, memoryCache, allocationOrder, DEFAULT_CLOCK, new Handler(Looper.getMainLooper()));
  }

  @VisibleForTesting
  public BitmapPreFillRunner(
      BitmapPool bitmapPool,
      MemoryCache memoryCache,
      PreFillQueue allocationOrder,
      Clock clock,
      Handler handler) {
    this.bitmapPool = bitmapPool;
    this.memoryCache = memoryCache;
    this.queue = allocationOrder;
    this.clock = clock;
    this.handler = handler;
  }

  @VisibleForTesting
  public boolean fill() {
    long start = clock.now();

    while (!queue.isEmpty() && !isTimeExceeded(start)) {
      PreFillKey toAllocate = queue.next();

      Bitmap bitmap;
      if (!allocatedKeys.contains(toAllocate)) {
        allocatedKeys.add(toAllocate);
        bitmap =
            bitmapPool.getDirty(toAllocate.width(), toAllocate.height(), toAllocate.config());
      } else {
        bitmap = Bitmap.createBitmap(toAllocate.width(), toAllocate.height(), toAllocate.config());
      }

      int bitmapSize = Util.getBitmapByteSize(bitmap);
      if (getAvailableSize() >= bitmapSize) {
        // If available size is at least the Bitmap size, put the bitmap into the memory cache.
        memoryCache.put(new NoOpKey(), BitmapResource.obtain(bitmap, bitmapPool));
      } else {
        // If available size is less than Bitmap size, add the bitmap to pool.
        bitmapPool.put(bitmap);
      }

      if (Log.isLoggable(TAG, Log.DEBUG)) {
        new StringBuilder()
            .append("allocated [")
            .append(toAllocate.width())
            .append("")
            .append(toAllocate.height())
            .append("] ")
            .append(toAllocate.config())
            .append(" size: ")
            .append(bitmapSize);
      }
    }

    return !cancelled && !queue.isEmpty();
  }

  public void cancel() {
    cancelled = true;
  }

  public final boolean isTimeExceeded(long start) {
    long elapsedTime = clock.now() - start;
    return elapsedTime >= MAX_DURATION_MS;
  }

  public final long nextBackoffMs() {
    long result = backoffMs;
    backoffMs = Math.min(BACKOFF_RATIO * backoffMs, MAX_BACKOFF_MS);
    return result;
  }

  public final long getAvailableSize() {
    return memoryCache.getMaxSize() - memoryCache.getCurrentSize();
  }

  @Override
  public void run() {
    if (fill()) {
      handler.postDelayed(this, nextBackoffMs());
    }
  }

  /** A key used for pre-filled entries; its digest is never computed. */
  public static final class NoOpKey implements Key {
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
      throw new UnsupportedOperationException();
    }
  }

  @VisibleForTesting
  public static class Clock {
    public long now() {
      return SystemClock.currentThreadTimeMillis();
    }
  }
}
