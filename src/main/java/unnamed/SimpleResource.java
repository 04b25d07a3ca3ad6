package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * Concrete implementation of {@link Resource} that yields a single, non-recyclable resource.
 *
 * @param <T> The type of resource wrapped by this object.
 */
public class SimpleResource<T> implements Resource<T> {
  public final T value;

  public SimpleResource(@NonNull T value) {
    this.value = Preconditions.checkNotNull(value);
  }

  @NonNull
  @Override
  public final T get() {
    return value;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Class<T> getResourceClass() {
    return (Class<T>) value.getClass();
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
