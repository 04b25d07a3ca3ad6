/*
 * Stand-in for the RangeSeekBar library's SeekBar (one thumb and the indicator drawn above it), which the
 * first-commit copy com.jaygoo.widget.VerticalSeekBar extends and uses.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

public class SeekBar {
    // the bar, its current value (0..1), the thumb's width, the thumb's bottom edge and its height
    public final RangeSeekBar rangeSeekBar;
    public float currPercent;
    public int scaleThumbWidth;
    public int bottom;
    public int scaleThumbHeight;
    // the indicator: its text bounds, frame, arrow and an optional picture (none here)
    public final Rect indicatorTextRect = new Rect();
    public final Rect indicatorRect = new Rect();
    public final Path indicatorArrowPath = new Path();
    public Bitmap indicatorBitmap;
    private final int unit;

    /**
     * The attributes and isLeft are ignored in this stub, so every indicator setting below is a
     * fixed value; the library's SeekBar reads them from the bar's XML attributes.
     */
    public SeekBar(RangeSeekBar seekBarHolder, AttributeSet attrs, boolean isLeft) {
        this.rangeSeekBar = seekBarHolder;
        this.unit = Utils.dp2px(seekBarHolder.getContext(), 1.0F);
        this.scaleThumbWidth = 24 * unit;
        this.bottom = 24 * unit;
    }

    public Context getContext() {
        return rangeSeekBar.getContext();
    }

    // text size, background colour, text colour, corner radius
    public int getIndicatorTextSize() {
        return 14 * unit;
    }

    public int getIndicatorBackgroundColor() {
        return Color.DKGRAY;
    }

    public int getIndicatorTextColor() {
        return Color.WHITE;
    }

    public float getIndicatorRadius() {
        return 0.0F;
    }

    // paddings left, right, top, bottom; least width and height; margin above the thumb; arrow size
    public int getIndicatorPaddingLeft() {
        return 4 * unit;
    }

    public int getIndicatorPaddingRight() {
        return 4 * unit;
    }

    public int getIndicatorPaddingTop() {
        return 2 * unit;
    }

    public int getIndicatorPaddingBottom() {
        return 2 * unit;
    }

    public int getIndicatorWidth() {
        return 0;
    }

    public int getIndicatorHeight() {
        return 0;
    }

    public int getIndicatorMargin() {
        return 0;
    }

    public int getIndicatorArrowSize() {
        return 4 * unit;
    }

    // draws the indicator text level, in a box centred above the thumb
    public void onDrawIndicator(Canvas canvas, Paint paint, String text) {
        paint.setTextSize(getIndicatorTextSize());
        paint.getTextBounds(text, 0, text.length(), indicatorTextRect);
        int width = getIndicatorPaddingLeft() + indicatorTextRect.width() + getIndicatorPaddingRight();
        int height = getIndicatorPaddingTop() + indicatorTextRect.height() + getIndicatorPaddingBottom();
        indicatorRect.set(scaleThumbWidth / 2 - width / 2, -height, scaleThumbWidth / 2 + width / 2, 0);
        paint.setColor(getIndicatorBackgroundColor());
        canvas.drawRect(indicatorRect, paint);
        paint.setColor(getIndicatorTextColor());
        canvas.drawText(text, indicatorRect.left + getIndicatorPaddingLeft(), -getIndicatorPaddingBottom(), paint);
    }
}
