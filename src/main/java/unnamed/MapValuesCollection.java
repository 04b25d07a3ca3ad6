package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection<V> extends BaseCollection<V> implements Collection<V>, KMappedMarker {
    @NonNull2
    public final ValueMap<?, V> tagName;

    public MapValuesCollection(@NonNull2 ValueMap<?, V> backing) {
        EventLogger.checkNotNullParameter(backing, "backing");
        tagName = backing;
    }

    @NonNull2
    public final ValueMap<?, V> getBackingMap() {
        return tagName;
    }

    @Override
    public int getSize() {
        return tagName.size();
    }

    @Override
    public boolean isEmpty() {
        return tagName.isEmpty();
    }

    @Override
    public boolean contains(Object element) {
        return tagName.containsValue(element);
    }

    @NonNull2
    @Override
    public Iterator<V> iterator() {
        return tagName.valuesIterator();
    }

    @Override
    public void clear() {
        tagName.clear();
    }

    @Override
    public boolean remove(Object element) {
        return tagName.removeValue((V) element);
    }

    @Override
    public boolean add(V element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(@NonNull2 Collection<? extends V> elements) {
        EventLogger.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(@NonNull2 Collection<? extends Object> elements) {
        EventLogger.checkNotNullParameter(elements, "elements");
        tagName.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(@NonNull2 Collection<? extends Object> elements) {
        EventLogger.checkNotNullParameter(elements, "elements");
        tagName.checkIsMutable();
        return super.retainAll(elements);
    }
}
