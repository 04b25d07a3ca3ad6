package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** An animatable value given by keyframes (Lottie's AnimatableValue under the names ValueHolder implements). */
public interface ValueProvider<V, O> {
    List<Keyframe<V>> getValues();

    boolean isStaticValue();
}
