/*
 * Live view of a ValueMap's values: size, lookups, iteration, clear and remove all go straight to
 * the backing map, so changes appear on both sides. Adding throws UnsupportedOperationException.
 * Bulk removal first calls the map's mutability check and then uses the inherited implementation.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.collections.AbstractMutableCollection;
import kotlin.jvm.internal.Intrinsics;

public final class MapValuesCollection<V> extends AbstractMutableCollection<V> implements Collection<V>, KMappedMarker {
    @NotNull
    public final ValueMap<?, V> backing;

    public MapValuesCollection(@NotNull ValueMap<?, V> backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @NotNull
    public final ValueMap<?, V> getBackingMap() {
        return backing;
    }

    @Override
    public int getSize() {
        return backing.size();
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public boolean contains(Object element) {
        return backing.containsValue(element);
    }

    @NotNull
    @Override
    public Iterator<V> iterator() {
        return backing.valuesIterator();
    }

    @Override
    public void clear() {
        backing.clear();
    }

    @Override
    public boolean remove(Object element) {
        // The cast is unchecked, so the element reaches removeValue as given, whatever its runtime
        // type.
        return backing.removeValue((V) element);
    }

    @Override
    public boolean add(V element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(@NotNull Collection<? extends V> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The null check runs first, so a null collection gets the null-parameter error rather
        // than UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(@NotNull Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The map's mutability check runs before the inherited removeAll touches any element.
        backing.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(@NotNull Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        backing.checkIsMutable();
        return super.retainAll(elements);
    }
}
