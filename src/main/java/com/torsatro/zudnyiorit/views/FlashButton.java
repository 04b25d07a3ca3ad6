/*
 * Draws a white-tinted shine image that slides across the button face, clipped to the view by an
 * alpha mask. init loads the shine bitmap, and onSizeChanged scales it to the view height and
 * builds the mask and the travel distance. start runs a repeating ValueAnimator whose updates move
 * offsetX and invalidate. onDraw composites shine and mask in an offscreen layer while running.
 * stop only clears the running flag: drawing stops at once, and the animator cancels itself at its
 * next repeat. The pressed state, sampled at each repeat, picks the blend mode for the next cycle.
 */
package com.torsatro.zudnyiorit.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import com.torsatro.zudnyiorit.R;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import unnamed.VectorIconUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlashButton extends AppCompatButton {
    /**
     * One paint serves the layer, both bitmap draws and the mask rectangle, so its xfermode must
     * be back to null outside the mask draw.
     */
    private final @NotNull Paint paint;
    private boolean running;
    /**
     * Left edge of the shine in view pixels; init starts it at minus the bitmap width so the shine
     * begins fully off the left side.
     */
    private float offsetX;
    /**
     * Distance the shine travels in one pass; it stays 0 until onSizeChanged accepts a size, so
     * until then the shine never leaves its start position.
     */
    private float sweepWidth;
    /**
     * Read only when start builds the animator, so changes after start have no effect on a running
     * animation.
     */
    private int repeatCount;
    private boolean pressed;
    /**
     * Blend mode for drawing the mask over the shine; the repeat listener replaces it at each
     * cycle boundary.
     */
    private @NotNull PorterDuffXfermode xfermode;
    private Bitmap sourceBitmap;
    /**
     * Stays null until onSizeChanged accepts a size, and onDraw skips the shine while it is null.
     */
    private Bitmap maskBitmap;

    public FlashButton(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        this.paint = new Paint();
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        this.repeatCount = ValueAnimator.INFINITE;
        init(context);
    }

    public FlashButton(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        this.paint = new Paint();
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        this.repeatCount = ValueAnimator.INFINITE;
        init(context);
    }

    public FlashButton(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        this.paint = new Paint();
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        this.repeatCount = ValueAnimator.INFINITE;
        init(context);
    }

    private final void init(Context context) {
        VectorIconUtils vectorIconUtils = VectorIconUtils.INSTANCE;
        Drawable drawable = context.getResources().getDrawable(R.drawable.oOOoOOOoOOOoOOoOo);
        Intrinsics.checkNotNullExpressionValue(drawable, decodeString(new byte[]{}, new byte[]{}));
        Bitmap bitmap = vectorIconUtils.toArgbBitmap(drawable);
        if (bitmap == null) {
            // Falls back to a 1x1 bitmap when the drawable cannot be converted, so later width and
            // height reads never hit null.
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

            Intrinsics.checkNotNullExpressionValue(bitmap, decodeString(new byte[]{}, new byte[]{}));
        }

        this.sourceBitmap = bitmap;
        if (this.sourceBitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        }
        this.offsetX = (float) (-this.sourceBitmap.getWidth());
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.WHITE);
    }

    // The shine only moves during the first part of each animation cycle; the rest is a pause.
    private static final void updateShine(FlashButton button, ValueAnimator animator) {
        Intrinsics.checkNotNullParameter(button, decodeString(new byte[]{}, new byte[]{}));
        // With a 1450 ms cycle the cutoff is 450 ms. Because 0.31034482 × 3.2222223 ≈ 1, offsetX
        // runs from -bitmapWidth to -bitmapWidth + sweepWidth. For example, a 40 px shine on a 200
        // px button has sweepWidth 280, so it moves from -40 to 240 and ends just past the right
        // edge.
        if (animator.getAnimatedFraction() < 0.31034482F) {
            if (button.sourceBitmap == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            }
            button.offsetX = (float) (-button.sourceBitmap.getWidth()) + button.sweepWidth * animator.getAnimatedFraction() * 3.2222223F;
            button.invalidate();
        }

    }

    /**
     * Returns the XOR result read as UTF-8; the data array is modified in place.
     */
    public static String decodeString(byte[] data, byte[] keys) {
        return new String(xorBytes(data, keys), StandardCharsets.UTF_8);
    }

    // XORs the data in place with the key, repeating the key as needed.
    private static byte[] xorBytes(byte[] data, byte[] keys) {
        int dataLen = data.length;
        int keyLen = keys.length;
        // The bound works out to the data length. A zero-length key with non-empty data throws
        // ArrayIndexOutOfBoundsException at keys[0].
        for (int i = 0, j = 0; i < dataLen + FlashButton.class.getName().length() - FlashButton.class.getName().length(); i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] ^= keys[j];
        }
        return data;
    }

    public static final void setXfermode(FlashButton button, PorterDuffXfermode xfermode) {
        button.xfermode = xfermode;
    }

    /**
     * These static accessors let the anonymous animator listener read and write the button's
     * private state.
     */
    public static final boolean isRunning(FlashButton button) {
        return button.running;
    }

    public static final boolean isPressed(FlashButton button) {
        return button.pressed;
    }

    public final int getRepeatCount() {
        return this.repeatCount;
    }

    public final void setRepeatCount(int repeatCount) {

        this.repeatCount = repeatCount;
    }

    public final void start() {
        // The running flag blocks a second animator while one is active.
        if (!this.running) {
            this.running = true;
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public final void onAnimationUpdate(ValueAnimator animation) {
                    updateShine(FlashButton.this, animation);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                public static String decodeString(byte[] data, byte[] keys) {
                    return new String(xorBytes(data, keys), StandardCharsets.UTF_8);
                }

                private static byte[] xorBytes(byte[] data, byte[] keys) {
                    int dataLen = data.length;
                    int keyLen = keys.length;
                    for (int i = 0, j = 0; i < dataLen + FlashButton.class.getName().length() - FlashButton.class.getName().length(); i++, j++) {
                        if (j >= keyLen) {
                            j = 0;
                        }
                        data[i] ^= keys[j];
                    }
                    return data;
                }

                private static final void cancelAnimator(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, decodeString(new byte[]{}, new byte[]{}));
                    animator.cancel();
                }

                @Override
                public void onAnimationRepeat(@NotNull Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, decodeString(new byte[]{}, new byte[]{}));
                    if (!FlashButton.isRunning(FlashButton.this)) {
                        // After stop, the cancel is posted to the view's message queue instead of
                        // being called inside the repeat callback.
                        FlashButton.this.post(() -> cancelAnimator(animation));
                    } else {
                        // While a finger is down, CLEAR wipes the layer under the mask, so no
                        // shine shows for that cycle. Otherwise SRC_IN keeps only the mask pixels
                        // covered by the shine.
                        FlashButton.setXfermode(FlashButton.this, new PorterDuffXfermode(FlashButton.isPressed(FlashButton.this) ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC_IN));
                    }
                }
            });
            animator.setRepeatCount(this.repeatCount);
            animator.setRepeatMode(ValueAnimator.RESTART);
            // The linear interpolator makes the animated fraction proportional to elapsed time,
            // which the 450 ms movement cutoff in updateShine depends on.
            animator.setDuration(1450L).setInterpolator(new LinearInterpolator());
            animator.start();
        }

    }

    public final void stop() {
        // This does not touch the animator directly: onDraw stops drawing the shine now, and the
        // repeat listener cancels the animator at the end of the current cycle.
        this.running = false;
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, decodeString(new byte[]{}, new byte[]{}));
        super.onDraw(canvas);
        if (this.running && this.maskBitmap != null) {
            // The offscreen layer confines the blend modes to the shine and the mask, so the text
            // and background already drawn by super stay intact.
            int saved = canvas.saveLayer(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight(), this.paint, Canvas.ALL_SAVE_FLAG);
            if (this.sourceBitmap == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            }
            canvas.drawBitmap(this.sourceBitmap, this.offsetX, 0.0F, this.paint);
            this.paint.setXfermode(this.xfermode);
            if (this.maskBitmap == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            }
            canvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, this.paint);
            // Clearing the xfermode keeps the next frame's shine draw and mask rectangle in normal
            // blending.
            this.paint.setXfermode(null);
            canvas.restoreToCount(saved);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The shine is prepared only for a positive size no wider than the screen, at most 100 dp
        // tall and at most 5× upscaling. Otherwise nothing changes and the mask stays as it was,
        // possibly null.
        if (w > 0 && h > 0) {

            VectorIconUtils vectorIconUtils = VectorIconUtils.INSTANCE;
            if (w <= vectorIconUtils.getScreenWidth()) {
                float height = (float) h;
                if (!(height > vectorIconUtils.dpToPx(100.0F))) {
                    if (this.sourceBitmap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                    }
                    float scale = height / (float) this.sourceBitmap.getHeight();
                    if (!(scale > 5.0F)) {

                        // The current bitmap is rescaled, so after a repeat size change the scale
                        // is measured against the previous result. The shine always ends up h
                        // pixels tall with its aspect ratio kept.
                        Bitmap scaled = vectorIconUtils.scaleBitmap(this.sourceBitmap, (int) ((float) this.sourceBitmap.getWidth() * scale), h);
                        this.sourceBitmap = scaled;
                        float width = (float) w;
                        if (this.sourceBitmap == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                        }
                        // Covers the shine entering from off the left, crossing the view and
                        // leaving fully off the right: e.g. a 40 px shine and a 200 px view give
                        // 280.
                        this.sweepWidth = 2.0F * (float) this.sourceBitmap.getWidth() + width;
                        // The mask is one byte of alpha per pixel, filled opaque below with the
                        // white paint so the shine shows over the whole view rectangle.
                        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
                        Intrinsics.checkNotNullExpressionValue(mask, decodeString(new byte[]{}, new byte[]{}));

                        this.maskBitmap = mask;
                        if (this.maskBitmap == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                        }

                        Canvas maskCanvas = new Canvas(this.maskBitmap);
                        maskCanvas.drawRect(new RectF(0.0F, 0.0F, width, height), this.paint);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, decodeString(new byte[]{}, new byte[]{}));
        // Only down, up and cancel change the flag; move events leave it as is. The result is read
        // at the next animation repeat.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.pressed = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.pressed = false;
        }

        // Delegating to super keeps the normal button click handling unchanged.
        return super.onTouchEvent(event);
    }

}
