package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.reflect.KProperty;

/**
 * Produces a V from thisRef for the given property, which must not be null.
 */
public interface Resolver<T, V> {
  V resolve(T thisRef, @NotNull KProperty<?> property);
}
