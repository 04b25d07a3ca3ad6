package unnamed;

import android.graphics.Bitmap;

/** Size and config of a Bitmap to pre-fill (Glide's PreFillType, as BitmapPreFillRunner reads it). */
public interface PreFillKey {
    int width();

    int height();

    Bitmap.Config config();
}
