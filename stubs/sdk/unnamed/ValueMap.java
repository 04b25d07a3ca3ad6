package unnamed;

import java.util.Iterator;

/** The map whose values MapValuesCollection shows (kotlin's MapBuilder, whose members are internal to the stdlib). */
public interface ValueMap<K, V> {
    int size();

    boolean isEmpty();

    boolean containsValue(Object value);

    Iterator<V> valuesIterator();

    void clear();

    boolean removeValue(V value);

    void checkIsMutable();
}
