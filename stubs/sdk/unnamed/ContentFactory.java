package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

/** A shape model that makes its Renderer for a layer of a drawable (Lottie's ContentModel). */
public interface ContentFactory {
    Renderer createContent(LottieDrawable drawable, BaseLayer layer);
}
