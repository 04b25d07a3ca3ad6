/*
 * Stand-in for the RangeSeekBar library's Utils (dp to pixels, a bitmap drawn into a rect), which the
 * first-commit copy com.jaygoo.widget.VerticalSeekBar uses.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class Utils {
    private Utils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static void drawBitmap(Canvas canvas, Paint paint, Bitmap bitmap, Rect rect) {
        canvas.drawBitmap(bitmap, null, rect, paint);
    }
}
