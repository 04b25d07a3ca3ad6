/*
 * Stand-in for DslTabLayout's DslGravity (not served): places a box of a given size in a rectangle by
 * gravity and offsets, and hands the box's centre to a callback.
 */
package com.angcyo.tablayout;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class DslGravity {
    private final RectF rect = new RectF();
    private int gravity = Gravity.CENTER;
    private int offsetX;
    private int offsetY;

    public void setRect(Rect rect) {
        this.rect.set(rect);
    }

    public void setRectF(RectF rect) {
        this.rect.set(rect);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void measure(float width, float height, Function2<? super Integer, ? super Integer, Unit> callback) {
        int horizontal = Gravity.getAbsoluteGravity(gravity, 0) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float centerX = horizontal == Gravity.LEFT ? rect.left + width / 2
                : horizontal == Gravity.RIGHT ? rect.right - width / 2 : rect.centerX();
        float centerY = vertical == Gravity.TOP ? rect.top + height / 2
                : vertical == Gravity.BOTTOM ? rect.bottom - height / 2 : rect.centerY();
        callback.invoke((int) centerX + offsetX, (int) centerY + offsetY);
    }
}
