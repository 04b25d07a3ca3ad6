/*
 * Draws a protractor: an upper semicircle with ticks and labels from 0 to 180 degrees, plus a
 * pivot dot. While measuring mode is on, touches set an angle that is drawn as a pointer and a
 * small arc, and passed to the listener. onSizeChanged stores the center and radius that the
 * drawing and touch code read, so until the first size change they are all zero. The one tickPaint
 * is shared by major and minor ticks, so its stroke width is changed and then put back inside each
 * drawTicks call.
 */
package com.torsatro.zudnyiorit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torsatro.zudnyiorit.R;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 角度测量视图（类似量角器的视图）
 * 用于显示和测量0-180度的角度
 */
public final class ProtractorView extends View {
    // 画笔对象，用于绘制弧线
    @NotNull
    private final Paint arcPaint;

    // 画笔对象，用于绘制刻度线
    @NotNull
    private final Paint tickPaint;

    // 画笔对象，用于绘制指针和中心点
    @NotNull
    private final Paint pointerPaint;

    // 画笔对象，用于绘制角度数值标签
    @NotNull
    private final Paint labelPaint;

    // 量角器圆心坐标
    private float centerX;
    /**
     * The center sits low in the view so that the upper semicircle fits above it.
     */
    private float centerY;

    // 量角器的半径
    private float radius;

    // 当前测量的角度值
    private float angle;

    // 是否处于测量模式
    private boolean measuringMode;

    // 角度变化回调函数，当用户调整角度时触发
    @Nullable
    private Function1<? super Float, Unit> onAngleChangeListener;

    /**
     * 构造函数 - 仅需Context参数
     * 调用三参数构造函数，使用默认值
     * @param context 上下文对象
     */
    @JvmOverloads
    public ProtractorView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so the masked constructor replaces both attrs and defStyleAttr
        // with their defaults.
        this(context, null, 0, 6, null);
    }

    /**
     * 构造函数 - 需要Context和AttributeSet参数
     * 调用三参数构造函数，使用默认值
     * @param context 上下文对象
     * @param attrs   属性集
     */
    @JvmOverloads
    public ProtractorView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 sets only bit 4, so the given attrs is kept and defStyleAttr becomes 0.
        this(context, attrs, 0, 4, null);
    }

    /**
     * 主构造函数 - 需要Context、AttributeSet和默认样式参数
     * 初始化所有画笔和属性
     * @param context      上下文对象
     * @param attrs        属性集
     * @param defStyleAttr 默认样式属性
     */
    @JvmOverloads
    public ProtractorView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化弧线画笔 - 用于绘制半圆形量角器
        Paint arc = new Paint();
        arc.setColor(context.getColor(R.color.protractor_arc));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(2.0F);
        arc.setAntiAlias(true);
        this.arcPaint = arc;

        // 初始化刻度线画笔 - 用于绘制刻度
        Paint tick = new Paint();
        tick.setColor(context.getColor(R.color.protractor_tick));
        tick.setStyle(Paint.Style.STROKE);
        tick.setStrokeWidth(1.0F);
        tick.setAntiAlias(true);
        this.tickPaint = tick;

        // 初始化指针画笔 - 用于绘制角度指示线
        Paint pointer = new Paint();
        pointer.setColor(Color.RED); // 红色指针
        pointer.setStyle(Paint.Style.STROKE);
        pointer.setStrokeWidth(3.0F);
        pointer.setAntiAlias(true);
        this.pointerPaint = pointer;

        // 初始化标签画笔 - 用于绘制角度数字
        Paint label = new Paint();
        label.setColor(context.getColor(R.color.protractor_label));
        label.setTextSize(24.0F); // 24像素字体
        label.setTextAlign(Paint.Align.CENTER); // 居中对齐
        label.setAntiAlias(true);
        this.labelPaint = label;
    }

    /**
     * 带默认参数掩码的构造函数
     * 掩码中对应位被置位时，使用该参数的默认值
     * @param context      上下文对象
     * @param attrs        属性集
     * @param defStyleAttr 默认样式属性
     * @param mask         默认参数掩码
     * @param marker       默认构造函数标记对象
     */
    public ProtractorView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit replaces its argument with a default: bit 2 makes attrs null and bit 4
        // makes defStyleAttr 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * 字符串解码方法
     * @param value 编码后的字节数组
     * @param key   密钥
     * @return 解码后的字符串
     */
    public static String xorDecodeString(byte[] value, byte[] key) {
        return new String(xorBytes(value, key), StandardCharsets.UTF_8);
    }

    /**
     * XOR字节数组异或解密
     * @param value 加密后的字节数组（原地解密）
     * @param key   密钥
     * @return 解密后的字节数组
     */
    private static byte[] xorBytes(byte[] value, byte[] key) {
        int keyLength = key.length;
        int valueLength = value.length;
        // The class-name lengths cancel out, so the loop runs once per byte of value, and j wraps
        // back to 0 so the key repeats over longer values.
        for (int i = 0, j = 0; i < (ProtractorView.class.getName().length()+valueLength-ProtractorView.class.getName().length()); i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            // The value array is changed in place and the same array is returned. A non-empty
            // value with an empty key indexes key[0] out of range.
            value[i] ^= key[j];
        }
        return value;
    }

    /**
     * 绘制刻度线和标签
     * 在弧线上绘制角度刻度和对应的数字标签
     * @param canvas 画布对象
     */
    private void drawTicks(Canvas canvas) {
        // 绘制主要刻度 - 每10度一个刻度
        for (int i = 0; i < 19; ++i) {
            // 计算当前角度（0-180度）
            double tickRadians = Math.toRadians(i * 10);

            // 计算刻度线内半径和标签所在半径
            float innerRadius = this.radius * 0.9F;
            // Major ticks run from 90% of the radius out to the rim. Labels sit further in, at
            // 80%.
            float labelRadius = this.radius * 0.8F;

            // 绘制刻度线
            double radians = Math.PI - tickRadians;
            // The angle is mapped to PI minus it, which puts 0 degrees on the left of the center
            // and 180 on the right. For example, 30 degrees becomes 150, giving an x offset of
            // about -0.866 times the radius.
            float innerXOffset = innerRadius * (float) Math.cos(radians);
            float innerYOffset = innerRadius * (float) Math.sin(radians);
            // y is subtracted because screen y grows downward, which keeps every tick on the upper
            // half.
            canvas.drawLine(this.centerX + innerXOffset, this.centerY - innerYOffset, this.centerX + (this.radius * (float) Math.cos(Math.PI - tickRadians)), this.centerY - (this.radius * (float) Math.sin(Math.PI - tickRadians)), this.tickPaint);

            // 每30度（3个刻度）绘制一个角度数字标签
            if (i % 3 == 0) {
                float labelX = this.centerX + (labelRadius * (float) Math.cos(Math.PI - tickRadians));
                float labelY = this.centerY - (labelRadius * (float) Math.sin(Math.PI - tickRadians));
                // Labels are drawn for i = 0, 3, ..., 18, which gives seven labels from 0 to 180.
                // Adding a third of the 24 px text size (8 px) to the baseline moves the centered
                // text down toward the tick's line.
                canvas.drawText(i * 10 + "", labelX, labelY + (labelPaint.getTextSize() / 3), this.labelPaint);
            }
        }

        // 次要刻度使用更细的刻度线
        this.tickPaint.setStrokeWidth(0.5F);

        // 绘制次要刻度 - 位于相邻主要刻度之间
        for (int j = 0; j < 37; ++j) {
            // 跳过已绘制的主要刻度位置，每隔一个位置绘制次要刻度
            if (j % 2 != 0) {
                // Odd j from 1 to 35 gives 5, 15, ..., 175 degrees: 18 minor ticks halfway between
                // the major ones.
                double minorTickRadians = Math.toRadians(j * 5);

                // 计算次要刻度的长度
                float minorInnerRadius = this.radius * 0.95F;

                // 绘制次要刻度线
                double angleRad = Math.PI - minorTickRadians;

                // 次要刻度线的起始和结束位置（比主要刻度更短）
                float startX = this.centerX + (minorInnerRadius * (float) Math.cos(angleRad));
                // Minor ticks start at 95% of the radius, so they are half as long as major ticks.
                float startY = this.centerY - (minorInnerRadius * (float) Math.sin(angleRad));
                canvas.drawLine(startX, startY, this.centerX + (this.radius * (float) Math.cos(Math.PI - minorTickRadians)), this.centerY - (this.radius * (float) Math.sin(Math.PI - minorTickRadians)), this.tickPaint);
            }
        }

        // 恢复主要刻度线宽
        this.tickPaint.setStrokeWidth(1.0F);
    }

    /**
     * 绘制当前角度指示器
     * 绘制指针线和表示角度的小弧线
     * @param canvas 画布对象
     */
    private void drawAngleIndicator(Canvas canvas) {
        // 计算指针终点坐标
        float cx = this.centerX;
        float r = this.radius;
        float cy = this.centerY;
        double angleRadians = Math.toRadians(this.angle);
        float endX = this.centerX + (r * (float) Math.cos(Math.PI - angleRadians));
        // The pointer uses the same PI-minus mapping as the ticks, so it lands on the tick for the
        // same angle.
        float endY = this.centerY - (this.radius * (float) Math.sin(Math.PI - angleRadians));

        // 绘制从圆心到当前角度位置的指针线
        canvas.drawLine(this.centerX, this.centerY, endX, endY, this.pointerPaint);

        // 在圆心附近绘制角度弧线
        Paint indicatorArcPaint = new Paint();
        // A new Paint is built on every indicator draw; it is not the shared pointerPaint.
        indicatorArcPaint.setColor(this.getContext().getColor(R.color.protractor_indicator));
        indicatorArcPaint.setStyle(Paint.Style.STROKE);
        indicatorArcPaint.setStrokeWidth(2.0F);
        indicatorArcPaint.setAntiAlias(true);
        float arcRadius = r * 0.3f;
        // The arc starts at 180 (the left side) and sweeps the angle clockwise, which goes upward
        // on screen and so follows the pointer from 0 toward its end.
        canvas.drawArc(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius, 180.0F, this.angle, false, indicatorArcPaint);
    }

    /**
     * 重置视图
     * 将角度重置为0度并禁用测量模式
     */
    public final void reset() {
        // Neither reset nor setMeasuringMode calls the angle listener.
        this.angle = 0.0F;
        this.measuringMode = false;
        invalidate();
    }

    /**
     * 绘制方法 - View的核心绘制方法
     * 依次绘制弧线、刻度、指示器和中心点
     * @param canvas 画布对象
     */
    @Override
    public void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);

        // 绘制半圆形量角器主体
        float left = this.centerX - this.radius;
        float top = this.centerY - this.radius;
        float right = this.centerX + this.radius;
        // A start of 180 and a sweep of 180 draw only the upper half of the circle.
        canvas.drawArc(left, top, right, this.centerY + this.radius, 180.0F, 180.0F, false, this.arcPaint);

        // 绘制刻度线和标签
        drawTicks(canvas);

        // 如果处于测量模式，绘制角度指示器
        if (this.measuringMode) {
            // The pointer and its arc appear only in measuring mode; outside it, the ticks and
            // pivot still show.
            this.drawAngleIndicator(canvas);
        }

        // 在中心绘制小圆点（支点）
        canvas.drawCircle(this.centerX, this.centerY, 6.0F, this.pointerPaint);
    }

    /**
     * 尺寸变化回调方法
     * 当View的尺寸发生变化时重新计算中心位置和半径
     * @param w    新宽度
     * @param h    新高度
     * @param oldw 旧宽度
     * @param oldh 旧高度
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 计算中心点坐标
        this.centerX = (float) w / 2.0F;
        // For example, a 1000 x 600 view gives center (500, 480) and radius 210, so the arc's top
        // is at y = 270.
        this.centerY = (float) h * 0.8F; // 圆心位于视图高度的80%处，半圆向上展开

        // 计算半径（基于View尺寸的较小值）
        this.radius = (float) Math.min(w, h) * 0.35f;
    }

    /**
     * 触摸事件处理
     * 处理用户触摸和滑动操作，更新角度值
     * @param event 触摸事件
     * @return 是否消费了该事件
     */
    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        if (!this.measuringMode) {
            // Returning false when measuring mode is off leaves the gesture to the parent.
            return false;
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: // 手指按下
                case MotionEvent.ACTION_MOVE: // 手指移动
                    // 计算触摸点相对于圆心的坐标
                    float xDiff = this.centerX - event.getX();
                    // Both differences are taken from the touch point toward the center, so a
                    // touch left of center gives an angle near 0, one directly above gives 90, and
                    // one right of center gives 180.
                    float yDiff = this.centerY - event.getY(); // Y轴方向与数学坐标系相反

                    // 计算角度（使用反正切函数）
                    float angleRad = (float) Math.atan2(yDiff, xDiff);
                    float angleDeg = (float) Math.toDegrees(angleRad);

                    // 处理负角度（转换为0-360度范围）
                    if (angleDeg < 0.0F) {
                        // A touch below the center gives a negative angle. Adding 360 pushes it
                        // above 180, where it is then capped.
                        angleDeg += 360.0F;
                    }

                    // 限制角度不超过180度
                    if (angleDeg > 180.0F) {
                        // For example, a touch below and to the left gives -45, then 315, and is
                        // capped at 180, so the pointer jumps to the right end.
                        angleDeg = 180.0F;
                    }

                    // 更新当前角度
                    this.angle = angleDeg;

                    // 调用角度变化回调函数
                    if (onAngleChangeListener != null) {
                        // The listener gets the capped value, which always lies between 0 and 180.
                        onAngleChangeListener.invoke(angleDeg);
                    }

                    // 请求重绘视图
                    invalidate();
                    // Consuming DOWN keeps the MOVE events of the same gesture coming to this
                    // view.
                    return true;
                default:
                    // Other actions, such as UP and CANCEL, leave the angle unchanged.
                    return super.onTouchEvent(event);
            }
        }
    }

    /**
     * 设置测量模式
     * @param enabled 是否启用测量模式
     */
    public final void setMeasuringMode(boolean enabled) {
        this.measuringMode = enabled;
        // The view is redrawn so the indicator appears or disappears at once.
        invalidate();
    }

    /**
     * 设置角度变化监听器
     * 当用户调整角度时会调用此回调
     * @param listener 角度变化回调函数
     */
    public final void setOnAngleChangeListener(@NotNull Function1<? super Float, Unit> listener) {
        // Only one listener is kept; a new call replaces the previous one.
        this.onAngleChangeListener = listener;
    }
}
