/*
 * Animates a light band across a text view's glyphs by giving its paint a grey-white-grey
 * gradient. onSizeChanged builds the gradient once the view first has a width; each onDraw then
 * shifts it and schedules another draw 200 ms later, so the animation sustains itself.
 */
package com.torsatro.zudnyiorit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShiningFontView extends AppCompatTextView {
    private int viewWidth;
    private Paint textPaint;
    private LinearGradient shader;
    private Matrix shaderMatrix;
    private int shineOffset;

    public ShiningFontView(Context context) {
        super(context);
    }

    public ShiningFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShiningFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shaderMatrix != null) {
            // Steps a fifth of the width per frame: with width 500 the offset climbs by 100 until
            // it passes 1000, then restarts at -500.
            shineOffset += viewWidth / 5;
            if (shineOffset > viewWidth * 2) {
                shineOffset = -viewWidth;
            }
            shaderMatrix.setTranslate(shineOffset, 0);
            // Set after super.onDraw, so the new offset shows on the next frame.
            shader.setLocalMatrix(shaderMatrix);
            postInvalidateDelayed(200L);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
            if (viewWidth > 0) {
                textPaint = getPaint();
                shader = new LinearGradient(
                        0, 0,
                        viewWidth, 0,
                        new int[]{Color.GRAY, Color.WHITE, Color.GRAY},
                        null,
                        Shader.TileMode.CLAMP
                );
                textPaint.setShader(shader);
                shaderMatrix = new Matrix();
            }
        }
    }
}
