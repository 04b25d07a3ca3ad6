package com.torsatro.zudnyiorit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.nio.charset.StandardCharsets;

/**
 * 光传感器视图自定义View
 * 显示两个圆环和一段旋转的指示弧
 */
public class LightSensorView extends View {

    // 画笔对象，用于绘制各种线条
    private final Paint strokePaint = new Paint();

    // 颜色配置
    private final int ringColor = Color.parseColor(xorDecodeString(new byte[]{}, new byte[]{})); // 圆环颜色
    private final int arcColor = Color.parseColor(xorDecodeString(new byte[]{}, new byte[]{}));  // 指示弧颜色

    // 指示弧的动画状态
    private float indicatorAngle = 0f; // 指示弧当前角度
    private boolean animating = false; // 动画状态标记

    // 动画更新处理器
    private final Handler handler = new Handler(Looper.getMainLooper());

    // 动画更新任务：每100毫秒将指示弧旋转8度
    private final Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            indicatorAngle = (indicatorAngle + 8) % 360;
            invalidate();
            if (animating) handler.postDelayed(this, 100);
        }
    };

    // 不同类型边框的厚度配置（单位：像素）
    private final float thinStrokeWidth;      // 细边框（1dp）
    private final float arcStrokeWidth;       // 指示弧边框
    private final float ringStrokeWidth;      // 外环边框
    private final float innerRingStrokeWidth;       // 内环边框

    /**
     * 构造函数1：仅使用Context创建实例
     * @param context 上下文对象
     */
    public LightSensorView(Context context) { this(context, null); }

    /**
     * 构造函数2：使用Context和属性集创建实例
     * @param context 上下文对象
     * @param attrs 属性集
     */
    public LightSensorView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    /**
     * 构造函数3：使用Context、属性集和默认样式创建实例
     * 主要构造函数，完成视图的初始化
     * @param context 上下文对象
     * @param attrs 属性集
     * @param defStyleAttr 默认样式属性
     */
    public LightSensorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化各种边框厚度
        thinStrokeWidth = dpToPx(context, 1);    // 1dp
        arcStrokeWidth = dpToPx(context, 6); // 弧线边框：6dp
        ringStrokeWidth = dpToPx(context, 8);  // 外环边框：8dp
        innerRingStrokeWidth = dpToPx(context, 10);   // 内环边框：10dp

        // 初始化画笔设置
        initPaint();
    }

    /**
     * 初始化画笔的基本设置
     * 设置描边样式、圆角端点、抗锯齿
     */
    private void initPaint() {
        strokePaint.setStyle(Paint.Style.STROKE);        // 描边样式
        strokePaint.setStrokeCap(Paint.Cap.ROUND);       // 圆角线条端点
        strokePaint.setAntiAlias(true);                  // 开启抗锯齿
    }

    /**
     * 启动动画
     * 开始指示弧的旋转动画
     */
    public void start() {
        startAnimation();
    }

    /**
     * 停止动画
     * 停止所有动画效果
     */
    public void stop() {
        stopAnimation();
    }

    /**
     * 开始动画的内部方法
     * 设置动画状态并启动动画任务
     */
    private void startAnimation() {
        if (!animating) {
            animating = true;
            handler.post(animationRunnable);
        }
    }

    /**
     * 停止动画的内部方法
     * 停止动画状态并清除所有待执行的动画任务
     */
    private void stopAnimation() {
        animating = false;
        handler.removeCallbacks(animationRunnable);
    }

    /**
     * 字符串解码方法
     * @param value 编码后的字节数组
     * @param key 密钥
     * @return 解码后的字符串
     */
    public static String xorDecodeString(byte[] value, byte[] key) {
        return new String(xorBytes(value, key), StandardCharsets.UTF_8);
    }

    /**
     * View从窗口脱离时的回调
     * 停止动画
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    /**
     * View附加到窗口时的回调
     * 重新开启动画
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    /**
     * XOR字节数组异或解密
     * @param value 加密后的字节数组（原地解密）
     * @param key 密钥
     * @return 解密后的字节数组
     */
    private static byte[] xorBytes(byte[] value, byte[] key) {
        int keyLength = key.length;
        int valueLength = value.length;
        for (int i = 0, j = 0; i < (LightSensorView.class.getName().length()+valueLength-LightSensorView.class.getName().length()); i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            value[i] ^= key[j];
        }
        return value;
    }

    /**
     * 主要绘制方法
     * 按层次绘制圆环和指示弧
     * @param canvas 画布对象
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 计算视图中心点
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        // 绘制不同层次的边框效果
        drawRing(canvas, cx, cy, ringStrokeWidth, ringColor, 0); // 外环
        drawRing(canvas, cx, cy, innerRingStrokeWidth, ringColor, innerRingStrokeWidth*6); // 内环
        drawIndicatorArc(canvas, cx, cy);                      // 指示弧
    }

    /**
     * 绘制环形边框
     * @param canvas 画布对象
     * @param cx 中心点X坐标
     * @param cy 中心点Y坐标
     * @param width 边框宽度
     * @param color 边框颜色
     * @param margin 边距
     */
    private void drawRing(Canvas canvas, float cx, float cy, float width, int color, float margin) {
        strokePaint.setStrokeWidth(width);
        strokePaint.setColor(color);
        float radius = (getWidth() - margin - width) / 2f;
        canvas.drawCircle(cx, cy, radius, strokePaint);
    }

    /**
     * 绘制指示弧
     * @param canvas 画布对象
     * @param cx 中心点X坐标
     * @param cy 中心点Y坐标
     */
    private void drawIndicatorArc(Canvas canvas, float cx, float cy) {
        strokePaint.setStrokeWidth(arcStrokeWidth);
        strokePaint.setColor(arcColor);
        float padding = arcStrokeWidth * 6;
        canvas.drawArc(padding, padding, getWidth() - padding, getHeight() - padding,
                indicatorAngle, 120, false, strokePaint);
    }

    /**
     * 设置指示器角度
     * 允许外部控制指示弧的角度
     * @param angle 要设置的角度值
     */
    public void setIndicatorAngle(float angle) {
        this.indicatorAngle = angle % 360;
        invalidate();
    }

    /**
     * dp转px工具方法
     * 将dp值转换为px值
     * @param ctx 上下文对象
     * @param dp dp值
     * @return 对应的px值
     */
    private float dpToPx(Context ctx, int dp) {
        return dp * ctx.getResources().getDisplayMetrics().density;
    }
}
