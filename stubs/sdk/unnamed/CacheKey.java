package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** A Glide cache key whose digest is written by updateDigest, the name BitmapPreFillRunner gives it. */
public interface CacheKey extends Key {
    void updateDigest(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        updateDigest(messageDigest);
    }
}
