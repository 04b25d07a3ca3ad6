package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

/** Draws a ShapeGroup (Lottie's ContentGroup): the drawable and layer it belongs to, and the group. */
public final class GroupRenderer implements Renderer {
    public final LottieDrawable drawable;
    public final BaseLayer layer;
    public final ShapeGroup group;

    /**
     * Only stored; Lottie's ContentGroup builds the group's contents.
     */
    public GroupRenderer(LottieDrawable drawable, BaseLayer layer, ShapeGroup group) {
        this.drawable = drawable;
        this.layer = layer;
        this.group = group;
    }
}
