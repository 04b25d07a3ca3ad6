/*
 * Holds a fixed name that toString returns; unbox treats this very instance as a marker for "no
 * value".
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NamedValue {
        @NotNull
        public final String name;

        public NamedValue(@NotNull String name) {
            this.name = name;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        /**
         * Returns null when given this same instance; any other value is cast to T without a
         * check.
         */
        public final <T> T unbox(@Nullable Object value) {
            return value != this ? (T) value : null;
        }

        @Override
        @NotNull
        public String toString() {
            return this.name;
        }
    }
