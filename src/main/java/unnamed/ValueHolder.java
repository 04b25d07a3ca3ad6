package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import com.airbnb.lottie.value.Keyframe;

public abstract class ValueHolder<V, O> implements ValueProvider<V, O> {
   public final List<Keyframe<V>> values;

   public ValueHolder(V value) {
      this(Collections.singletonList(new Keyframe<>(value)));
   }

   public ValueHolder(List<Keyframe<V>> values) {
      this.values = values;
   }

   @Override
   public List<Keyframe<V>> getValues() {
      return this.values;
   }

   @Override
   public boolean isStaticValue() {
      return this.values.isEmpty() || this.values.size() == 1 && this.values.get(0).isStatic();
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      if (!this.values.isEmpty()) {
         sb.append("values=").append(Arrays.toString(this.values.toArray()));
      }
      return sb.toString();
   }
}
