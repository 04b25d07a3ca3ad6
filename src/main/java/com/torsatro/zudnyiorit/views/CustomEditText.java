/*
 * A multi-line text input that styles itself in its constructor: a white rounded rectangle with a
 * light grey border and elevation, fixed padding, dark grey text, a light grey hint, and up to ten
 * lines. The only constructor takes an AttributeSet, which suits inflation from layout XML. The
 * XOR helper pair is independent of the styling.
 */
package com.torsatro.zudnyiorit.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 自定义编辑框
 */

public final class CustomEditText extends AppCompatEditText {
    public CustomEditText(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 设置自定义背景
        applyRoundedBackground();

        // 设置输入框样式
        setPadding(32, 32, 32, 32); // 设置内边距
        setTextColor(Color.DKGRAY); // 设置文字颜色
        setHintTextColor(Color.LTGRAY); // 设置提示文字颜色
        // The single-argument setTextSize is in sp.
        setTextSize(18); // 设置文字大小
        // Input is explicitly multi-line, with maxLines capping the visible height at 10 lines.
        setSingleLine(false); // 设置多行输入
        setMaxLines(10); // 设置最大行数
    }

    /**
     * 用循环密钥对字节做异或
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        // The bound reduces to dataLength; j wraps at the key length, so the key repeats along the
        // data.
        for (int i = 0, j = 0; i < CustomEditText.class.getName().length() + dataLength - CustomEditText.class.getName().length(); i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        return data;
    }

    public static String decodeXor(byte[] data, byte[] key) {
        data = xorBytes(data, key);
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * 设置圆角背景
     */
    private void applyRoundedBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE); // 设置形状为矩形
        // Corner radius and stroke width are in pixels, not dp.
        drawable.setCornerRadius(16); // 设置圆角半径
        drawable.setColor(Color.WHITE); // 背景颜色
        drawable.setStroke(3, Color.LTGRAY); // 边框颜色和宽度
        setBackground(drawable); // 应用背景
        // The shadow follows the outline of the rounded background drawable set just above.
        setElevation(6f); // 设置阴影（需要 API 21+）
    }
}
