/*
 * A vertical ruler view that draws millimetre ticks both up and down from its vertical centre, and
 * lets the user measure a distance with two touch markers. Touch events move firstTouchY and
 * secondTouchY and turn on tracking. onDraw then draws the scale, a centred label and, while
 * tracking, the measurement between the two markers. On release, showResult reports the same
 * distance in a Toast. All pixel-to-millimetre conversion uses pixelsPerMm, which onSizeChanged
 * sets from the display's vertical dpi.
 */
package com.torsatro.zudnyiorit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;

public final class RulerMeasureView extends View {
    private final Paint tickPaint;
    private final Paint labelPaint;
    private final Paint textPaint;
    private final Paint measureLinePaint;
    private final Paint pointPaint;
    private final Paint majorTickPaint;
    /**
     * Pixels per millimetre on the y axis. It stays 0 until onSizeChanged runs, and drawScale,
     * drawMeasurement and showResult all divide by it.
     */
    private float pixelsPerMm;

    /**
     * tracking becomes true on the first press and is never reset, so the markers stay visible
     * after later releases. dragging is true only between a press and its release.
     */
    private boolean tracking = false;
    private float firstTouchY = 0f;
    private float secondTouchY = 0f;
    private boolean dragging = false;

    public RulerMeasureView(Context context) {
        this(context, null, 0);
    }

    public RulerMeasureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerMeasureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint tick = new Paint();
        // Every colour, the label text and the two format patterns come from decodeString. Each
        // call passes new arrays, because xorBytes overwrites the array it is given.
        tick.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        tick.setStrokeWidth(1f);
        tick.setStyle(Paint.Style.STROKE);
        tick.setAntiAlias(true);
        tickPaint = tick;

        Paint majorTick = new Paint();
        majorTick.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        majorTick.setStrokeWidth(2f);
        majorTick.setStyle(Paint.Style.STROKE);
        majorTick.setAntiAlias(true);
        majorTickPaint = majorTick;

        Paint label = new Paint();
        label.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        label.setTextSize(48f);
        label.setTextAlign(Paint.Align.CENTER);
        label.setAntiAlias(true);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint = label;

        Paint text = new Paint();
        text.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        text.setTextSize(24f);
        text.setTextAlign(Paint.Align.CENTER);
        text.setAntiAlias(true);
        textPaint = text;

        Paint measureLine = new Paint();
        measureLine.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        measureLine.setStrokeWidth(3f);
        measureLine.setStyle(Paint.Style.STROKE);
        measureLine.setAntiAlias(true);
        measureLinePaint = measureLine;

        Paint point = new Paint();
        point.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        point.setStyle(Paint.Style.FILL);
        point.setAntiAlias(true);
        pointPaint = point;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        // With an empty key and non-empty data, key[0] throws ArrayIndexOutOfBoundsException.
        // Empty data returns at once and never reads the key.
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < length) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    /**
     * value counts millimetres from the centre. Multiples of 10 get 15 px major ticks and a
     * centimetre number on both sides. Multiples of 5 get 10 px ticks, and all others get 5 px
     * ticks. Ticks stick outward from startX and endX.
     */
    private void drawTick(Canvas canvas, float startX, float endX, float y, int value, boolean isTop) {
        if (value % 10 == 0) {
            float lineLength = 15f;
            canvas.drawLine(startX - lineLength, y, startX, y, majorTickPaint);
            canvas.drawLine(endX, y, endX + lineLength, y, majorTickPaint);

            int centimetres = value / 10;
            if (centimetres > 0) {
                // Centimetre numbers above the centre are negated, so going up the scale reads -1,
                // -2 and going down reads 1, 2. The zero mark has no number.
                int textValue = isTop ? -centimetres : centimetres;
                canvas.drawText(String.valueOf(textValue), startX - 30, y + 8, textPaint);
                canvas.drawText(String.valueOf(textValue), endX + 30, y + 8, textPaint);
            }
        } else {
            float lineLength = value % 5 == 0 ? 10f : 5f;
            canvas.drawLine(startX - lineLength, y, startX, y, tickPaint);
            canvas.drawLine(endX, y, endX + lineLength, y, tickPaint);
        }
    }

    private void drawScale(Canvas canvas, float startX, float endX, float centerX) {
        // Example: at 10 px/mm and a height of 1000, maxTicks is 100 and the centre is at 500. For
        // i = 10, ticks go at y 400 (label -1) and y 600 (label 1).
        int maxTicks = (int) (getHeight() / pixelsPerMm);
        float centerYPos = getHeight() / 2f;

        for (int i = 0; i <= maxTicks; i++) {
            float topY = centerYPos - (i * pixelsPerMm);
            float bottomY = centerYPos + (i * pixelsPerMm);

            if (topY >= 0) {
                drawTick(canvas, startX, endX, topY, i, true);
            }
            // i > 0 keeps the centre tick from being drawn twice. The bounds checks skip ticks
            // that fall outside the view.
            if (i > 0 && bottomY <= getHeight()) {
                drawTick(canvas, startX, endX, bottomY, i, false);
            }
        }
    }

    private void drawLabel(Canvas canvas, float centerX) {
        float centerYPos = getHeight() / 2f;
        canvas.drawText(decodeString(new byte[]{}, new byte[]{}), centerX, centerYPos, labelPaint);
    }

    private void drawMeasurement(Canvas canvas, float centerX) {
        // Taking the min and max lets the markers be in either order.
        float topY = Math.min(firstTouchY, secondTouchY);
        float bottomY = Math.max(firstTouchY, secondTouchY);
        float lineLength = 50f;
        canvas.drawLine(centerX - lineLength, topY, centerX + lineLength, topY, measureLinePaint);
        canvas.drawLine(centerX - lineLength, bottomY, centerX + lineLength, bottomY, measureLinePaint);
        canvas.drawLine(centerX, topY, centerX, bottomY, measureLinePaint);
        canvas.drawCircle(centerX, topY, 8f, pointPaint);
        canvas.drawCircle(centerX, bottomY, 8f, pointPaint);

        float distanceMm = Math.abs(bottomY - topY) / pixelsPerMm;
        String text;
        // Distances under 10 mm use the first format with the millimetre value. Longer ones use
        // the second format with the value divided by 10. Example: markers at 400 and 650 at 10
        // px/mm give 25 mm, so the second format gets 2.5.
        if (distanceMm < 10) {
            text = String.format(decodeString(new byte[]{}, new byte[]{}), distanceMm);
        } else {
            text = String.format(decodeString(new byte[]{}, new byte[]{}), distanceMm / 10);
        }
        canvas.drawText(text, centerX + 80, (topY + bottomY) / 2, textPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float scaleStartX = 40f;
        float scaleEndX = getWidth() - 40f;
        float centerX = getWidth() / 2f;

        drawScale(canvas, scaleStartX, scaleEndX, centerX);
        drawLabel(canvas, centerX);
        if (tracking) {
            drawMeasurement(canvas, centerX);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // ydpi is dots per inch, and an inch is 25.4 mm. A 254 dpi screen therefore gives 10
        // px/mm.
        pixelsPerMm = getResources().getDisplayMetrics().ydpi / 25.4f;
    }

    private void showResult() {
        // This repeats the distance and format choice in drawMeasurement, so the Toast matches the
        // on-screen text.
        float distanceMm = Math.abs(secondTouchY - firstTouchY) / pixelsPerMm;
        String text;
        if (distanceMm < 10) {
            text = String.format(decodeString(new byte[]{}, new byte[]{}), distanceMm);
        } else {
            text = String.format(decodeString(new byte[]{}, new byte[]{}), distanceMm / 10);
        }
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() is not masked, so multi-touch pointer actions fall to the default branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float touchY = event.getY();
                // The first press puts both markers on the touch point, so the measured distance
                // starts at zero.
                if (!tracking) {
                    firstTouchY = touchY;
                    secondTouchY = touchY;
                    tracking = true;
                } else {
                    float distanceToFirst = Math.abs(touchY - firstTouchY);
                    float distanceToSecond = Math.abs(touchY - secondTouchY);

                    // A press within 50 px of the first marker grabs it. Otherwise, a press within
                    // 50 px of the second marker grabs that one. A press farther from both
                    // restarts the measurement at the touch point.
                    if (distanceToFirst < 50f) {
                        firstTouchY = touchY;
                    } else if (distanceToSecond < 50f) {
                        secondTouchY = touchY;
                    } else {
                        firstTouchY = touchY;
                        secondTouchY = touchY;
                    }
                }
                dragging = true;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (tracking && dragging) {
                    float touchY = event.getY();
                    float distanceToFirst = Math.abs(touchY - firstTouchY);
                    float distanceToSecond = Math.abs(touchY - secondTouchY);

                    // Each move goes to whichever marker is nearer the finger, with ties going to
                    // the second. The marker that moves can therefore change partway through a
                    // drag.
                    if (distanceToFirst < distanceToSecond) {
                        firstTouchY = touchY;
                    } else {
                        secondTouchY = touchY;
                    }
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // The dragging check makes sure only one Toast is shown per press.
                if (tracking && dragging) {
                    dragging = false;
                    showResult();
                }
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }
}
