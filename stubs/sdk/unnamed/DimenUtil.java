/*
 * Stand-in for the RangeSeekBar library's Utils (dp to pixels, a bitmap drawn into a rect), under the
 * name that the first-commit copy com.jaygoo.widget.oOOOoOoOOooOoOooOoOo imports.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class DimenUtil {
    private DimenUtil() {
    }

    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static void drawBitmap(Canvas canvas, Paint paint, Bitmap bitmap, Rect rect) {
        canvas.drawBitmap(bitmap, null, rect, paint);
    }
}
