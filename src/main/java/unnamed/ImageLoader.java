/*
 * Declares a loader whose methods each accept one kind of image source (bitmap, drawable, resource
 * id, URL, file, bytes, URI, string or any object) and return a T. @CheckResult marks that callers
 * are expected to use the returned value.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;
import java.net.URL;

public interface ImageLoader<T> {
    @CheckResult
    @NonNull
    T loadBitmap(@Nullable Bitmap bitmap);

    @CheckResult
    @NonNull
    T loadDrawable(@Nullable Drawable drawable);

    @CheckResult
    @NonNull
    T loadResource(@DrawableRes @RawRes @Nullable Integer resId);

    @Deprecated
    @CheckResult
    T loadUrl(@Nullable URL url);

    @CheckResult
    @NonNull
    T loadFile(@Nullable File file);

    @CheckResult
    @NonNull
    T loadBytes(@Nullable byte[] bytes);

    @CheckResult
    @NonNull
    T loadUri(@Nullable Uri uri);

    @CheckResult
    @NonNull
    T loadString(@Nullable String string);

    @CheckResult
    @NonNull
    T loadAny(@Nullable Object model);
}
