/*
 * Draws a round gauge of 100 radial ticks, painting the ticks covered by percent in the progress
 * colour and the rest in a fixed empty colour. percent is a fraction where 1 fills the ring,
 * because it is multiplied by 360 and compared with tick angles. Both setters store their value
 * and invalidate, so onDraw repaints. A single lazily created Paint is reused for every tick, with
 * its colour reset on each one.
 */
package com.torsatro.zudnyiorit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 电量表盘
 */
public class BatteryCountProgressView extends View {

    private int progressColor = 0xffffcb3f;
    private final int emptyColor = 0xff98bbff;

    /**
     * Fraction of the ring to fill; 0.5 fills the first 50 ticks.
     */
    private float percent = 0f;

    /**
     * getPaint creates the Paint on its first call and returns that same object afterwards.
     */
    public static final class PaintHolder {

        private Paint paint;

        private PaintHolder() {}

        public Paint getPaint() {
            if (paint == null) {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            return paint;
        }
    }

    private final PaintHolder paintHolder = new PaintHolder();

    /**
     * Called from the constructor; it restores the same values as the field initializers.
     */
    private void resetState() {
        percent = 0f;
        progressColor = 0xffffcb3f;
    }

    public final float getPercent() {
        return percent;
    }

    public BatteryCountProgressView(@NonNull Context context) {
        this(context, null);
    }

    public BatteryCountProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryCountProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resetState();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        // The vertical offset also uses the width, so the dial is centred in a width-by-width
        // square at the top of the canvas.
        canvas.translate(canvas.getWidth() / 2f, canvas.getWidth() / 2f);
        final int count = 100;
        final int border = 5;
        // Ticks start 5 px inside the edge. With a width of 200, each tick runs from y = -95 to y
        // = -47 before rotation.
        float top = -(canvas.getWidth() / 2) + border;
        float length = 48f;
        // Each tick is 3.6 degrees further round than the last.
        float rotate = 360f / count * 1.0f;
        for (int i = 0; i < count; i++) {
            // Saving and restoring keeps the rotations from adding up across ticks, and the
            // finally block restores the canvas even if drawing throws.
            int saveCount = canvas.save();
            try {
                canvas.rotate(i * rotate, 0f, 0f);
                // A tick is filled when its end angle fits within percent * 360. For percent 0.5
                // that is 180, so ticks 0 to 49 qualify, because (49 + 1) * 3.6 = 180.
                if ((i + 1) * rotate <= percent * 360) {
                    paintHolder.getPaint().setColor(progressColor);
                } else if (i == 0) {
                    paintHolder.getPaint().setColor(progressColor);
                } else {
                    paintHolder.getPaint().setColor(emptyColor);
                }
                paintHolder.getPaint().setStrokeWidth(9f);
                canvas.drawLine(0f, top, 0f, top + length, paintHolder.getPaint());
            } finally {
                canvas.restoreToCount(saveCount);
            }
        }
    }

    public final void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public final void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }
}
