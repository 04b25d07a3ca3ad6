/*
 * Extends the base text layout with an integer order so layouts can be sorted. The comparison runs
 * in descending order, so a higher order sorts first.
 */
package unnamed;

import android.text.Layout;

import androidx.annotation.NonNull;

public final class IndexedTextLayout extends BaseTextLayout implements Comparable<IndexedTextLayout> {
    public static final int NO_INDEX = -1;
    public final int order;

    public IndexedTextLayout(CharSequence text, Layout.Alignment textAlignment, float line, int lineType, int lineAnchor, float position, int positionAnchor, float size, boolean windowColorSet, int windowColor, int order) {
        super(text, textAlignment, line, lineType, lineAnchor, position, positionAnchor, size, windowColorSet, windowColor);
        this.order = order;
    }

    @Override
    public int compareTo(@NonNull IndexedTextLayout other) {
        // A larger own order returns -1, so sorting layouts with orders 2 and 5 puts 5 first.
        // Equal orders return 0.
        if (other.order < this.order) {
            return -1;
        }
        return other.order > this.order ? 1 : 0;
    }
}
