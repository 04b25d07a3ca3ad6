/*
 * Supplies a Lottie AnimatableValue with a keyframe list that it returns as given. A single value
 * is wrapped as one keyframe.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

public abstract class ValueHolder<V, O> implements AnimatableValue<V, O> {
   public final List<Keyframe<V>> keyframes;

   public ValueHolder(V value) {
      // The singleton list cannot be modified.
      this(Collections.singletonList(new Keyframe<>(value)));
   }

   public ValueHolder(List<Keyframe<V>> keyframes) {
      this.keyframes = keyframes;
   }

   @Override
   public List<Keyframe<V>> getKeyframes() {
      return this.keyframes;
   }

   @Override
   public boolean isStatic() {
      // Because && binds tighter than ||, the value is static when the list is empty or holds
      // exactly one keyframe that is itself static.
      return this.keyframes.isEmpty() || this.keyframes.size() == 1 && this.keyframes.get(0).isStatic();
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      // An empty keyframe list gives an empty string.
      if (!this.keyframes.isEmpty()) {
         sb.append("values=").append(Arrays.toString(this.keyframes.toArray()));
      }
      return sb.toString();
   }
}
