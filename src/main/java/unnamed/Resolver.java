package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.reflect.KProperty;

/**
 * Produces a V from t for the given target, which must not be null.
 */
public interface Resolver<T, V> {
  V resolve(T t, @NotNull KProperty<?> target);
}
