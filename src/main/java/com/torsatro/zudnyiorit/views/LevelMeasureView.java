/*
 * Draws a square bubble-level gauge: a thick outer ring, a thin inner circle of radius 4 ×
 * ringWidth, and a filled dot. setOffsetDegreeX and setOffsetDegreeY clamp each axis to ±10000 and
 * trigger a redraw. onDraw maps the offsets linearly to pixels and pulls the dot back when it
 * would leave the allowed disc.
 */
package com.torsatro.zudnyiorit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torsatro.zudnyiorit.R;

public class LevelMeasureView extends View {
    private final Paint strokePaint = new Paint();
    private final Paint dotPaint = new Paint();
    private final float ringWidth;
    private final float lineWidth;
    private final int initialColor = Color.WHITE;
    private int color;
    private final float dotScale = 3f;
    private int offsetX = 0;
    private int offsetY = 0;
    /**
     * Offsets are clamped to ±maxOffset, which maps to the edge of the travel range; e.g. 12000 is
     * stored as 10000.
     */
    private final int maxOffset = 10000;

    public LevelMeasureView(Context context) {
        this(context, null);
    }

    public LevelMeasureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelMeasureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringWidth = dpToPx(context, 8);
        lineWidth = dpToPx(context, 1);
        color = context.getColor(R.color.mnmmMmmMmMmmmMm);
        initPaints();
    }

    private void initPaints() {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(ringWidth);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(color);
    }

    private float dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return density * dp;
    }

    // Keeps the dot inside the outer ring by pulling it back toward the center.
    private float[] clampDotPosition(float center, float x, float y) {
        float vectorX = x - center;
        float vectorY = y - center;
        float distance = (float) Math.sqrt(vectorX * vectorX + vectorY * vectorY);
        // With a 400 px view and density 2, ringWidth is 16 and the center is 200, so maxDistance
        // = 200 − 64 − 48 = 88. That leaves room for the dot's 48 px radius inside the ring.
        float maxDistance = center - ringWidth * 4 - ringWidth * 3;

        if (distance > maxDistance) {
            float scale = maxDistance / distance;
            return new float[]{center + vectorX * scale, center + vectorY * scale};
        } else {
            return new float[]{x, y};
        }
    }

    private float offsetPosition(int offset, float center) {
        // Continuing that example, an offset of 5000 gives 200 + 0.5 × 136 = 268, a distance of 68
        // that is kept. An offset of 10000 gives 336, which clampDotPosition pulls back to 288.
        return center + ((float) offset / maxOffset) * (center - ringWidth * 4);
    }

    private int clampOffset(int offset) {
        return Math.min(maxOffset, Math.max(-maxOffset, offset));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        // onMeasure gives the view equal sides, which is why the width also supplies the vertical
        // center.
        float centerY = getWidth() / 2f;
        // One paint draws both circles, so the thick width must be restored each frame after the
        // thin inner circle left it at lineWidth.
        strokePaint.setStrokeWidth(ringWidth);
        // The stroke is centered on the path, so subtracting ringWidth keeps the whole ring inside
        // the view.
        canvas.drawCircle(centerX, centerY, (getWidth() - ringWidth) / 2f, strokePaint);
        strokePaint.setStrokeWidth(lineWidth);
        strokePaint.setColor(color);
        canvas.drawCircle(centerX, centerY, ringWidth * 4f, strokePaint);
        // The Y offset is negated so a positive value moves the dot up the screen.
        canvas.drawCircle(
                clampDotPosition(centerX, offsetPosition(offsetX, centerX), offsetPosition(-offsetY, centerY))[0],
                clampDotPosition(centerY, offsetPosition(offsetX, centerX), offsetPosition(-offsetY, centerY))[1],
                ringWidth * 3f,
                dotPaint
        );
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    public void setOffsetDegreeX(int degreeX) {
        offsetX = clampOffset(degreeX);
        invalidate();
    }

    public void setOffsetDegreeY(int degreeY) {
        offsetY = clampOffset(degreeY);
        invalidate();
    }
}
