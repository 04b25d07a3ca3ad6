/*
 * Plots a rolling history of up to 100 values as a mirrored envelope about the view's horizontal
 * centre line. addSample appends a value, drops the oldest past the limit, raises the running peak
 * and requests a redraw. onDraw scales each value by that peak and colours each segment from five
 * resource colours chosen by level. The peak starts at 1.0 and never falls, so values stay
 * normalised against the largest seen.
 */
package com.torsatro.zudnyiorit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Keep;

import com.torsatro.zudnyiorit.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WaveformView extends View {
    @NotNull
    private final Paint barPaint;
    @NotNull
    private final Paint baselinePaint;
    @NotNull
    private final List<Float> samples;
    /**
     * Window size; it also sets the x step, so the plot spans the full width only when the window
     * is full.
     */
    private final int maxSamples ;
    private float peakValue ;

    @Keep
    public WaveformView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, defaulting both attrs and defStyleAttr.
        this(context, null, 0, 6, null);
    }

    @Keep
    public WaveformView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 defaults only defStyleAttr.
        this(context, attrs, 0, 4, null);
    }

    @Keep
    public WaveformView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.barPaint = new Paint();
        this.baselinePaint = new Paint();
        this.samples = new ArrayList<>();
        this.maxSamples = 100;
        this.peakValue = 1.0F;
        Paint paint = this.barPaint;

        paint.setAntiAlias(true);
        paint.setStrokeWidth(3.0F);
        paint.setStyle(Paint.Style.STROKE);

        paint = this.baselinePaint;

        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2.0F);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Mask bits mark arguments to replace: bit 2 swaps attrs for null and bit 4 swaps defStyleAttr
     * for 0; the marker is not read.
     */
    public WaveformView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);

    }

    public static String decodeString(byte[] encrypted, byte[] key) {
        byte[] decrypted = xorBytes(encrypted, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * Cycles the key over the data in place; a non-empty key is needed whenever data is non-empty.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int keyLen = key.length;
        int dataLen = data.length;
        int keyIndex = 0;

        for (int i = 0, iterCount = dataLen + WaveformView.class.getName().length() -
                WaveformView.class.getName().length(); i < iterCount; i++) {
            if (keyIndex >= keyLen)
                keyIndex = 0;
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        {
            return data;
        }
    }

    private final int colorForLevel(float level) {
        String levelColor = level < 0.2F ? decodeString(new byte[]{}, new byte[]{}) : (level < 0.4F ? decodeString(new byte[]{}, new byte[]{}) : (level < 0.6F ? decodeString(new byte[]{}, new byte[]{}) : (level < 0.8F ? decodeString(new byte[]{}, new byte[]{}) : decodeString(new byte[]{}, new byte[]{}))));
        // Bands of width 0.2: a level of 0.5 uses waveform_level_3, and 0.8 up to the clamped 1.0
        // uses waveform_level_5.
        return this.getContext().getColor(level < 0.2F ? R.color.waveform_level_1 : (level < 0.4F ? R.color.waveform_level_2 : (level < 0.6F ? R.color.waveform_level_3 : (level < 0.8F ? R.color.waveform_level_4 : R.color.waveform_level_5))));
    }

    public final void addSample(float value) {
        this.samples.add(value);
        if (this.samples.size() > this.maxSamples) {
            // Dropping index 0 keeps the newest maxSamples values in arrival order.
            this.samples.remove(0);
        }
        // The peak is never lowered, even after its sample leaves the window.
        this.peakValue = Math.max(this.peakValue, value);
        this.invalidate();
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);

        float centerY = (float) this.getHeight() / 2.0F;
        float width = (float) this.getWidth();
        canvas.drawLine(0.0F, centerY, width, centerY, this.baselinePaint);
        // A segment needs two points; with fewer, only the baseline shows.
        if (this.samples.size() < 2) {
            return;
        }

        // 99 gaps for 100 slots; with fewer samples the plot occupies only the left part.
        float stepX = width / (float) (this.maxSamples - 1);
        int index = 0;

        for (int lastIndex = this.samples.size() - 1; index < lastIndex; ++index) {
            float startX = (float) index * stepX;
            float endX = (float) (index + 1) * stepX;
            // Dividing by the peak maps non-negative values into 0 to 1; the min caps anything
            // above the peak at 1.
            float startLevel = Math.min(this.samples.get(index).floatValue() / this.peakValue, 1.0F);
            float endLevel = Math.min(this.samples.get(index + 1).floatValue() / this.peakValue, 1.0F);
            // 80% of half the height leaves a margin: height 200 and level 0.5 give amplitude 40,
            // top 60 and bottom 140.
            float startAmplitude = startLevel * centerY * 0.8F;
            float startTop = centerY - startAmplitude;
            float startBottom = centerY + startAmplitude;
            float endAmplitude = endLevel * centerY * 0.8F;
            // Each segment takes its colour from its starting level.
            this.barPaint.setColor(this.colorForLevel(startLevel));
            canvas.drawLine(startX, startTop, endX, centerY - endAmplitude, this.barPaint);
            canvas.drawLine(startX, startBottom, endX, centerY + endAmplitude, this.barPaint);
            // The vertical stroke at each start point joins top and bottom, so every sample
            // appears as a bar inside the envelope.
            canvas.drawLine(startX, startTop, startX, startBottom, this.barPaint);
        }
    }

}
