package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

/** Draws a StrokeStyle (Lottie's StrokeContent): the drawable and layer it belongs to, and the stroke. */
public final class StrokeContent implements Renderer {
    public final LottieDrawable drawable;
    public final BaseLayer layer;
    public final StrokeStyle stroke;

    public StrokeContent(LottieDrawable drawable, BaseLayer layer, StrokeStyle stroke) {
        this.drawable = drawable;
        this.layer = layer;
        this.stroke = stroke;
    }
}
