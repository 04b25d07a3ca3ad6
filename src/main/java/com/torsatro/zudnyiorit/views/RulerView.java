/*
 * Draws a millimetre ruler along the top and left edges of the view, with two draggable guide
 * lines whose positions are shown in centimetres. The constructor fixes all pixel sizes and paints
 * once. onTouchEvent records on ACTION_DOWN which guides the touch is near, then on each
 * ACTION_MOVE shifts those guides by the finger's movement since the previous event. Moving a
 * guide updates its pixel offset and its whole-millimetre value and requests a redraw, and onDraw
 * paints both tick scales before both guides.
 */
package com.torsatro.zudnyiorit.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

public class RulerView extends View {
    /**
     * Position of the previous touch event; moveIndicators measures drag deltas from it, so
     * onTouchEvent must refresh it after every event.
     */
    private final PointF lastTouch = new PointF();
    private final float pixelsPerMm;
    private final int largeRadius;
    private final int handleRadius;
    private final int midTickLength;
    private final int shortTickLength;
    private final int margin;
    private final Paint tickPaint;
    private final Paint indicatorPaint;
    private final Paint textPaint;
    private final float textBaselineOffset;

    /**
     * Set on ACTION_DOWN from the touch position; each flag lets ACTION_MOVE move one guide, and
     * both can be true at once.
     */
    private boolean draggingX;
    private boolean draggingY;
    /**
     * Guide positions in whole millimetres, derived from the pixel offsets and drawn divided by
     * 10, as centimetres.
     */
    private int valueX;
    private int valueY;
    /**
     * Guide offsets in pixels from the ruler origin at margin, kept between 0 and the view's width
     * or height.
     */
    private int indicatorX;
    private int indicatorY;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Physical dots per inch come from the system display metrics, while dpToPx and spToPx use
        // the context's resources.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Dots per inch divided by 25.4 millimetres per inch: with xdpi 254, one millimetre is 10
        // pixels. Vertical ticks use this same spacing.
        pixelsPerMm = displayMetrics.xdpi / 25.4f;

        largeRadius = dpToPx(context, 50);
        handleRadius = dpToPx(context, 25);
        midTickLength = dpToPx(context, 22);
        shortTickLength = dpToPx(context, 17);
        margin = dpToPx(context, 16);

        tickPaint = createTickPaint(context);
        indicatorPaint = createIndicatorPaint(context);
        textPaint = createTextPaint(context);

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Amount added to a line's centre y so the text's middle sits on it: with top -20 and
        // bottom 5, 25 / 2 - 5 gives 7.5.
        textBaselineOffset = (metrics.bottom - metrics.top) / 2F - metrics.bottom;
    }

    /**
     * The two tests are independent strips: a touch within handleRadius horizontally of the
     * vertical guide enables draggingX at any height, and one within handleRadius vertically of
     * the horizontal guide enables draggingY at any width. A touch away from both clears both
     * flags, so later moves change nothing.
     */
    private void updateDragState(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Guides are drawn at margin plus their offset, so the hit test adds margin too.
        float indicatorCenterX  = indicatorX + margin;
        float indicatorCenterY  = indicatorY + margin;
        draggingX = x > indicatorCenterX - handleRadius && x < indicatorCenterX + handleRadius;
        draggingY = y > indicatorCenterY - handleRadius && y < indicatorCenterY + handleRadius;
    }

    /**
     * XORs the bytes with the key in place and reads the result as UTF-8.
     */
    public static String decodeString(byte[] encrypted, byte[] key) {
        byte[] decrypted = xorBytes(encrypted, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private void moveIndicators(MotionEvent event) {
        // Delta since the previous event, not since ACTION_DOWN, so each move adds only the latest
        // step.
        float dx = event.getX() - lastTouch.x;
        float dy = event.getY() - lastTouch.y;
        if (draggingX) {
            indicatorX = (int) (indicatorX + dx);
            indicatorX = Math.max(0, Math.min(indicatorX, getWidth()));
            // Truncates to whole millimetres: with 10 pixels per millimetre, an offset of 155
            // gives 15, drawn as 1.5.
            valueX = (int) (indicatorX / pixelsPerMm);
            invalidate();
        }
        if (draggingY) {
            indicatorY = (int) (indicatorY + dy);
            indicatorY = Math.max(0, Math.min(indicatorY, getHeight()));
            valueY = (int) (indicatorY / pixelsPerMm);
            invalidate();
        }
    }
    private int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Cycles the key over the data, restarting at its first byte after its last; the data array
     * itself is changed and returned. A non-empty key is needed whenever data is non-empty.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int keyLen = key.length;
        int dataLen = data.length;
        int keyIndex = 0;

        // iterCount equals dataLen, so each data byte is processed once.
        for (int i = 0, iterCount = dataLen + RulerView.class.getName().length() -
                RulerView.class.getName().length(); i < iterCount; i++) {
            if (keyIndex >= keyLen)
                keyIndex = 0;
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }


    private void drawHorizontalGuide(Canvas canvas) {
        float y = indicatorY + margin;
        canvas.drawLine(0, y, getWidth(), y, indicatorPaint);
        // Full handle circle placed so it touches the right edge, with the horizontal guide's
        // label at its centre.
        canvas.drawCircle(getWidth() - handleRadius, y, handleRadius, indicatorPaint);
        canvas.drawText(String.format(decodeString(new byte[]{}, new byte[]{}), valueY / 10.0), getWidth() - handleRadius, y + textBaselineOffset, textPaint); }

    private int spToPx(Context context, int sp) {
        // scaledDensity includes the user's font scale, unlike the density used by dpToPx.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private Paint createTextPaint(Context context) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setTextSize(spToPx(context, 10));
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private Paint createTickPaint(Context context) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(context, 1));
        return paint;
    }

    private void drawHorizontalTicks(Canvas canvas) {
        // Tick 0 lies at margin, the same origin the guides use, so a guide's value matches the
        // tick under it.
        float currentTick = margin;
        int i = 0;
        // Ticks 1 to 4 are not drawn, but their place is kept
        while (currentTick < getMeasuredWidth()) {
            if (i < 1 || i >= 5) {
                // Every tenth tick is a centimetre mark of length handleRadius, labelled with its
                // centimetre count; tick 0 gets no label.
                if (i % 10 == 0) {
                    canvas.drawLine(currentTick, 0, currentTick, handleRadius, tickPaint);
                    if (i != 0) { canvas.drawText(String.valueOf(i / 10), currentTick, handleRadius + textPaint.getTextSize() / 2 + textBaselineOffset, textPaint); }
                } else {
                    // Half-centimetre ticks use the mid length, all others the short one.
                    int tickLength = (i % 5 == 0) ? midTickLength : shortTickLength;
                    canvas.drawLine(currentTick, 0, currentTick, tickLength, tickPaint);   }
            }
            // Advances one millimetre per tick until the measured width is reached.
            currentTick += pixelsPerMm;
            i++;
        }
    }

    private Paint createIndicatorPaint(Context context) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(context, 1));
        return paint; 
    }

    private void drawVerticalTicks(Canvas canvas) {
        float currentTick = margin;
        int i = 0;
        // Ticks 1 to 4 are not drawn, but their place is kept
        while (currentTick < getMeasuredHeight()) {
            if (i < 1 || i >= 5) {
                if (i % 10 == 0) {
                    canvas.drawLine(0, currentTick, handleRadius, currentTick, tickPaint);
                    // Label sits to the right of the centimetre tick, centred on it vertically.
                    if (i != 0) {canvas.drawText(String.valueOf(i / 10), handleRadius + textPaint.getTextSize() / 2, currentTick + textBaselineOffset,  textPaint);} 
                } else {final int tickLength = (i % 5 == 0) ? midTickLength : shortTickLength;
                    canvas.drawLine(0, currentTick, tickLength, currentTick, tickPaint);  }
            }
            currentTick += pixelsPerMm;
            i++;
        }
    }


    private void drawVerticalGuide(Canvas canvas) {
        float x = indicatorX + margin;
        canvas.drawLine(x, 0, x, getHeight(), indicatorPaint);
        // The oval is centred on the bottom edge; sweeping 180 degrees from -180 draws its upper
        // half, leaving a semicircle handle inside the view.
        canvas.drawArc(x - handleRadius,
                getHeight() - handleRadius,
                x + handleRadius,
                getHeight() + handleRadius,
                -180, 180, true, indicatorPaint);
        // Label sits half a handle radius above the bottom edge, inside the semicircle.
        canvas.drawText(String.format(decodeString(new byte[]{}, new byte[]{}), valueX / 10.0), x, getHeight() - handleRadius / 2f + textBaselineOffset, textPaint); }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Ticks are drawn first so the guides and their labels paint over them.
        drawVerticalTicks(canvas);
        drawHorizontalTicks(canvas);
        drawVerticalGuide(canvas);
        drawHorizontalGuide(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Actions other than down and move only update lastTouch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updateDragState(event);
                break;

            case MotionEvent.ACTION_MOVE:
                moveIndicators(event);
                break;

        }
        // Runs for ACTION_DOWN too, seeding the start point for the first ACTION_MOVE delta.
        lastTouch.set(event.getX(), event.getY());

        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }
}
