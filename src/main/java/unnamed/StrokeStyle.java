package unnamed;

import android.graphics.Paint;

import androidx.annotation.Nullable;

import java.util.List;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public class StrokeStyle implements ContentFactory {
    public enum CapStyle {
        BUTT, ROUND, UNKNOWN;

        public Paint.Cap toPaintCap() {
            switch (this) {
                case BUTT: return Paint.Cap.BUTT;
                case ROUND: return Paint.Cap.ROUND;
                default: return Paint.Cap.SQUARE;
            }
        }
    }

    public enum JoinStyle {
        MITER, ROUND, BEVEL;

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
    public final AnimatedValue head;
    public final List<AnimatedValue> dashPattern;
    public final Opacity opacity;
    public final Offset offset;
    public final AnimatedValue tail;
    public final CapStyle cap;
    public final JoinStyle join;
    public final float width;
    public final boolean hidden;

    public StrokeStyle(String name, @Nullable AnimatedValue head, List<AnimatedValue> dashPattern, Opacity opacity,
                       Offset offset, AnimatedValue tail, CapStyle cap, JoinStyle join, float width,
                       boolean hidden) {
        this.name = name;
        this.head = head;
        this.dashPattern = dashPattern;
        this.opacity = opacity;
        this.offset = offset;
        this.tail = tail;
        this.cap = cap;
        this.join = join;
        this.width = width;
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public Renderer createContent(LottieDrawable context, BaseLayer state) {
        return new StrokeContent(context, state, this);
    }

    public Offset getOffset() {
        return offset;
    }

    public List<AnimatedValue> getDashPattern() {
        return dashPattern;
    }

    public CapStyle getCap() {
        return cap;
    }

    public float getWidth() {
        return width;
    }

    public StrokeStyle.JoinStyle getJoin() {
        return join;
    }

    public AnimatedValue getHead() {
        return head;
    }

    public AnimatedValue getTail() {
        return tail;
    }

    public Opacity getOpacity() {
        return opacity;
    }

    public String getName() {
        return name;
    }
}
