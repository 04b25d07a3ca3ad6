/*
 * Holds a stroke's settings: name, optional dash offset, dash pattern, colour, opacity, width,
 * cap, join, miter limit and hidden flag. The constructor sets each field once, and the getters
 * return them. As a ContentFactory, it hands itself to a new StrokeContent, which reads these
 * values to draw. The nested enums map cap and join choices to Android Paint constants.
 */
package unnamed;

import android.graphics.Paint;

import androidx.annotation.Nullable;

import java.util.List;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.layer.BaseLayer;

public class StrokeStyle implements ContentFactory {
    /**
     * Stroke end styles. UNKNOWN covers values that are neither butt nor round.
     */
    public enum CapStyle {
        BUTT, ROUND, UNKNOWN;

        public Paint.Cap toPaintCap() {
            switch (this) {
                case BUTT: return Paint.Cap.BUTT;
                case ROUND: return Paint.Cap.ROUND;
                // UNKNOWN reaches this branch, so it draws with square caps.
                default: return Paint.Cap.SQUARE;
            }
        }
    }

    public enum JoinStyle {
        MITER, ROUND, BEVEL;

        /**
         * Each of the three constants maps to the Paint.Join of the same name.
         */
        public Paint.Join toPaintJoin() {
            switch (this) {
                case BEVEL: return Paint.Join.BEVEL;
                case MITER: return Paint.Join.MITER;
                case ROUND: return Paint.Join.ROUND;
                default: return null;
            }
        }
    }

    public final String name;
    @Nullable
    public final AnimatableFloatValue offset;
    public final List<AnimatableFloatValue> dashPattern;
    public final AnimatableColorValue color;
    public final AnimatableIntegerValue opacity;
    public final AnimatableFloatValue width;
    public final CapStyle cap;
    public final JoinStyle join;
    /**
     * Passed through unchanged, with no range check here.
     */
    public final float miterLimit;
    public final boolean hidden;

    public StrokeStyle(String name, @Nullable AnimatableFloatValue offset, List<AnimatableFloatValue> dashPattern, AnimatableColorValue color,
                       AnimatableIntegerValue opacity, AnimatableFloatValue width, CapStyle cap, JoinStyle join, float miterLimit,
                       boolean hidden) {
        this.name = name;
        this.offset = offset;
        this.dashPattern = dashPattern;
        this.color = color;
        this.opacity = opacity;
        this.width = width;
        this.cap = cap;
        this.join = join;
        this.miterLimit = miterLimit;
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public Renderer createContent(LottieDrawable drawable, BaseLayer layer) {
        // Passes this object, so the renderer reads these fields directly.
        return new StrokeContent(drawable, layer, this);
    }

    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    public List<AnimatableFloatValue> getDashPattern() {
        return dashPattern;
    }

    public CapStyle getCap() {
        return cap;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public StrokeStyle.JoinStyle getJoin() {
        return join;
    }

    public AnimatableFloatValue getDashOffset() {
        return offset;
    }

    public AnimatableFloatValue getWidth() {
        return width;
    }

    public AnimatableColorValue getColor() {
        return color;
    }

    public String getName() {
        return name;
    }
}
