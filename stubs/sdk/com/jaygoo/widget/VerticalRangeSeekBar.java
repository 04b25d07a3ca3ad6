/*
 * Stand-in for the RangeSeekBar library's VerticalRangeSeekBar, which the first-commit copy
 * com.jaygoo.widget.VerticalSeekBar casts to; only its orientation.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalRangeSeekBar extends RangeSeekBar {
    // 1: the bar is turned to the left, 2: to the right
    private final int orientation = 1;

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getOrientation() {
        return orientation;
    }
}
