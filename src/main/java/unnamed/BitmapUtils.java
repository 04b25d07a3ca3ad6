/*
 * Sets the preferred pixel config on decode options, so a later BitmapFactory decode with those
 * options uses that format where it can.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapUtils {

    public static void setOutConfig(BitmapFactory.Options options,
                                    Bitmap.Config outConfig) {
        options.outConfig = outConfig;
    }

}
