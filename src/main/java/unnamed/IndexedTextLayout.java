package unnamed;

import android.text.Layout;

import androidx.annotation.NonNull;

public final class IndexedTextLayout extends BaseTextLayout implements Comparable<IndexedTextLayout> {
    public static final int NO_INDEX = -1;
    public final int order;

    public IndexedTextLayout(CharSequence charSequence, Layout.Alignment alignment, float f, int i, int i2, float f2, int i3, float f3, boolean z, int i4, int i5) {
        super(charSequence, alignment, f, i, i2, f2, i3, f3, z, i4);
        this.order = i5;
    }

    @Override
    public int compareTo(@NonNull IndexedTextLayout indexedTextLayout) {
        int i = indexedTextLayout.order;
        int i2 = this.order;
        if (i < i2) {
            return -1;
        }
        return i > i2 ? 1 : 0;
    }
}
