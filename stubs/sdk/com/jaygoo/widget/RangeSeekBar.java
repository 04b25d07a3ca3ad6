/*
 * Stand-in for the RangeSeekBar library's RangeSeekBar (com.jaygoo.widget, served only from JitPack):
 * a one-thumb seek bar over 0..1 that tells its listener when a drag starts and ends and each change.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int thumbRadius;
    private OnRangeChangedListener listener;
    private float progress;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = Utils.dp2px(context, 12.0F);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public int getProgressLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    public int getProgressPaddingRight() {
        return getPaddingRight() + thumbRadius;
    }

    public int getProgressWidth() {
        return getWidth() - getProgressLeft() - getProgressPaddingRight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + 2 * thumbRadius + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2.0F;
        float left = getProgressLeft();
        float x = left + getProgressWidth() * progress;
        paint.setStrokeWidth(thumbRadius / 3.0F);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, left + getProgressWidth(), y, paint);
        paint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getProgressWidth() <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                // the thumb jumps to the finger
            case MotionEvent.ACTION_MOVE:
                progress = Math.max(0.0F, Math.min(1.0F, (event.getX() - getProgressLeft()) / getProgressWidth()));
                invalidate();
                if (listener != null) {
                    // Both values get the same 0..1 fraction in this stub; the library reports its
                    // left and right thumb values within its own min and max range instead.
                    listener.onRangeChanged(this, progress, progress, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return true;
        }
    }
}
