/*
 * Stand-in for the haibin CalendarView library's MonthView: a 7 x 6 grid of the days of the month that
 * the CalendarView shows, weeks starting on Sunday. Subclasses draw each day; a tap selects it.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import unnamed.CalendarInfo;

public abstract class MonthView extends View {

    CalendarView calendarView;
    protected int mItemWidth;
    protected int mItemHeight;

    public MonthView(Context context) {
        super(context);
    }

    /** Draws the mark of the selected day in the cell at x, y. */
    protected abstract void onDrawSelected(Canvas canvas, CalendarInfo calendar, int x, int y);

    /** Draws the day in the cell at x, y. */
    protected abstract void onDrawText(Canvas canvas, CalendarInfo calendar, int x, int y, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mItemWidth = width / 7;
        mItemHeight = Math.round(44 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, mItemHeight * 6);
    }

    /** Empty cells before the first day of the shown month. */
    private int firstCell() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(calendarView.year, calendarView.month - 1, 1);
        return first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private int daysInMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(calendarView.year, calendarView.month - 1, 1);
        return first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (calendarView == null) return;
        CalendarInfo selected = calendarView.selected;
        int offset = firstCell();
        for (int day = 1; day <= daysInMonth(); day++) {
            int cell = offset + day - 1;
            int x = (cell % 7) * mItemWidth;
            int y = (cell / 7) * mItemHeight;
            CalendarInfo info = new CalendarInfo(calendarView.year, calendarView.month, day);
            boolean isSelected = selected != null && selected.getYear() == info.getYear()
                    && selected.getMonth() == info.getMonth() && selected.getDay() == day;
            if (isSelected) onDrawSelected(canvas, info, x, y);
            onDrawText(canvas, info, x, y, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (calendarView == null || mItemWidth == 0 || mItemHeight == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = Math.min((int) event.getX() / mItemWidth, 6);
            int day = ((int) event.getY() / mItemHeight) * 7 + column - firstCell() + 1;
            if (day >= 1 && day <= daysInMonth()) {
                calendarView.select(new CalendarInfo(calendarView.year, calendarView.month, day), true);
                performClick();
            }
        }
        return true;
    }
}
