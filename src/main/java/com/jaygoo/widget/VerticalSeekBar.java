package com.jaygoo.widget;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 添加右侧显示竖排文字功能
 */
public class VerticalSeekBar extends SeekBar {
    public int indicatorTextOrientation;
    public VerticalRangeSeekBar verticalSeekBar;

    public VerticalSeekBar(RangeSeekBar seekBarHolder, AttributeSet attrs, boolean isLeft) {
        super(seekBarHolder, attrs, isLeft);
        initAttrs(attrs);
        this.verticalSeekBar = (VerticalRangeSeekBar) seekBarHolder;
    }

    private void initAttrs(AttributeSet attrs) {
        try {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.oOOOooOoooOoOooOOO);
            indicatorTextOrientation = ta.getInt(R.styleable.llL11lL11llllLl, 1);
            ta.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDrawIndicator(Canvas canvas, Paint paint, String text) {
        if (text == null) {
            return;
        }
        if (this.indicatorTextOrientation == 1) {
            drawVerticalIndicator(canvas, paint, text);
        } else {
            super.onDrawIndicator(canvas, paint, text);
        }
    }

    public void setIndicatorTextOrientation(int orientation) {
        this.indicatorTextOrientation = orientation;
    }

    public void drawVerticalIndicator(Canvas canvas, Paint paint, String text) {
        paint.setTextSize(getIndicatorTextSize());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getIndicatorBackgroundColor());
        paint.getTextBounds(text, 0, text.length(), indicatorTextRect);
        int width = getIndicatorPaddingLeft() + indicatorTextRect.height() + getIndicatorPaddingRight();
        if (getIndicatorWidth() > width) {
            width = getIndicatorWidth();
        }
        int height = getIndicatorPaddingTop() + indicatorTextRect.width() + getIndicatorPaddingBottom();
        if (getIndicatorHeight() > height) {
            height = getIndicatorHeight();
        }
        indicatorRect.left = (scaleThumbWidth / 2) - (width / 2);
        indicatorRect.top = bottom - height - scaleThumbHeight - getIndicatorMargin();
        indicatorRect.right = indicatorRect.left + width;
        indicatorRect.bottom = indicatorRect.top + height;
        if (indicatorBitmap == null) {
            int xMiddle = scaleThumbWidth / 2;
            int xLeft = xMiddle - getIndicatorArrowSize();
            int yTop = indicatorRect.bottom - getIndicatorArrowSize();
            int xRight = xMiddle + getIndicatorArrowSize();
            indicatorArrowPath.reset();
            indicatorArrowPath.moveTo(xMiddle, indicatorRect.bottom);
            indicatorArrowPath.lineTo(xLeft, yTop);
            indicatorArrowPath.lineTo(xRight, yTop);
            indicatorArrowPath.close();
            canvas.drawPath(indicatorArrowPath, paint);
            indicatorRect.bottom -= getIndicatorArrowSize();
            indicatorRect.top -= getIndicatorArrowSize();
        }
        //防止超出最大最小值后箭头在边缘看不出来
        int maxEdge = (Utils.dp2px(getContext(), 1.0F)) + indicatorRect.width() / 2 - (int)(rangeSeekBar.getProgressWidth() * currPercent) - rangeSeekBar.getProgressLeft();
        int minEdge = (Utils.dp2px(getContext(), 1.0F)) + indicatorRect.width() / 2 - (int)(rangeSeekBar.getProgressWidth() * (1 - currPercent)) - rangeSeekBar.getProgressPaddingRight();
        if (maxEdge > 0) {
            indicatorRect.left = indicatorRect.left + maxEdge;
            indicatorRect.right = indicatorRect.right + maxEdge;
        } else if (minEdge > 0) {
            indicatorRect.left = indicatorRect.left - minEdge;
            indicatorRect.right = indicatorRect.right - minEdge;
        }
        if (indicatorBitmap != null) {
            Utils.drawBitmap(canvas, paint, indicatorBitmap, indicatorRect);
        } else if (getIndicatorRadius() > 0) {
            canvas.drawRoundRect(new RectF(indicatorRect), getIndicatorRadius(), getIndicatorRadius(), paint);
        } else {
            canvas.drawRect(indicatorRect, paint);
        }
        //绘制文字
        int textX = indicatorRect.left + (indicatorRect.width() - indicatorTextRect.width()) / 2 + getIndicatorPaddingLeft() - getIndicatorPaddingRight();
        int textY = indicatorRect.bottom - (indicatorRect.height() - indicatorTextRect.height()) / 2 + getIndicatorPaddingTop() - getIndicatorPaddingBottom();
        paint.setColor(getIndicatorTextColor());
        // 按方向绕文字中心旋转
        float px = textX + indicatorTextRect.width()/2f;
        float py = textY - indicatorTextRect.height()/2f;
        int angle = 0;
        if (indicatorTextOrientation == 1) {
            if (verticalSeekBar.getOrientation() == 1) {
                angle = 90;
            } else if (verticalSeekBar.getOrientation() == 2) {
                angle = -90;
            }
        }
        if (angle != 0) {
            canvas.rotate(angle, px, py);
        }
        canvas.drawText(text, textX, textY, paint);
        if (angle != 0) {
            canvas.rotate(-angle, px, py);
        }
    }

    public int getIndicatorTextOrientation() {
        return indicatorTextOrientation;
    }
}
