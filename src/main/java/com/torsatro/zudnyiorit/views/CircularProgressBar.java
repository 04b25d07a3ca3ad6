/*
 * Draws a ring-style progress indicator: a full background circle, an arc over it for progress,
 * and a text string centred inside. Colours are read from resources at construction. progress is a
 * fraction where 1 sweeps the whole circle, starting at the top. Each setter stores its value and
 * invalidates, and onDraw recomputes sizes from the current view size on every pass.
 */
package com.torsatro.zudnyiorit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.torsatro.zudnyiorit.R;
import org.jetbrains.annotations.Nullable;

/**
 * 自定义圆形进度条
 */
public class CircularProgressBar extends View {

    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint textPaint;
    private float progress;
    private int progressColor;
    private int backgroundColor;
    private String content;
    private int textColor;
    private Rect textBounds;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    /**
     * Must run before any draw, because onDraw uses the three paints and textBounds without null
     * checks. Starting content at "" gives getTextBounds a valid string.
     */
    private void initPaints() {
        // 从资源中读取颜色
        progressColor = getResources().getColor(R.color.l1lllLlLlllLlLl11);
        backgroundColor = getResources().getColor(R.color.oOOOoOooOoOOooOoOO);
        textColor = getResources().getColor(R.color.i1iiii1i1i1iIi);
        progress = 0f; // 默认为0%进度
        content = ""; // 默认内容

        // 初始化进度条画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // 初始化背景画笔
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        // 初始化文本画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        // The text colour is applied here once and afterwards only by setTextColor, whereas the
        // other two paints get their colour on every onDraw.
        textPaint.setColor(textColor);

        textBounds = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        // Radius is 80% of the smaller half-size. For example, a 300x200 view gives centre (150,
        // 100) and radius 80.
        float radius = Math.min(centerX, centerY) * 0.8f;

        // 绘制背景
        backgroundPaint.setColor(backgroundColor);
        // Stroke is 10% of the radius, 8 in that example. The stroke is centred on the circle, so
        // the ring spans radius ± 4 and stays inside the view.
        backgroundPaint.setStrokeWidth(radius * 0.1f);
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        // 绘制进度条
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(radius * 0.1f);
        // The arc starts at -90 degrees (the top) and sweeps progress * 360 clockwise; 0.25 sweeps
        // 90 degrees, ending at the right.
        canvas.drawArc(
                centerX - radius, centerY - radius, centerX + radius, centerY + radius,
                -90, progress * 360, false, progressPaint
        );

        // 绘制文本
        textPaint.setTextSize(radius * 0.6f);
        textPaint.getTextBounds(content, 0, content.length(), textBounds);
        // Text bounds are measured relative to the baseline, so subtracting their exact centre
        // puts the text's visual middle at the view centre.
        canvas.drawText(content, centerX - textBounds.exactCenterX(), centerY - textBounds.exactCenterY(), textPaint);
    }

    // 设置进度
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    // 设置进度条颜色
    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    // 设置背景颜色
    @Override
    public void setBackgroundColor(int color) {
        // The View version is not called, so this changes the ring colour and leaves the view's
        // own background as it was.
        this.backgroundColor = color;
        invalidate();
    }

    // 设置文本内容
    public void setContent(String content) {
        // Must not be null, because onDraw calls content.length().
        this.content = content;
        invalidate();
    }

    // 设置文本颜色
    public void setTextColor(int color) {
        this.textColor = color;
        textPaint.setColor(textColor);
        invalidate();
    }
}
