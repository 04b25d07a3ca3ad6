/*
 * Stand-in for the RangeSeekBar library's OnRangeChangedListener, which ChatListActivity$onCreate$1
 * implements.
 */
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    // a drag starts
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    // the value changed, by a drag or not
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    // a drag ends
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
