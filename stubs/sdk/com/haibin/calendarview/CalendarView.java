/*
 * Stand-in for the haibin CalendarView library (com.haibin.calendarview.CalendarView, not served by
 * Maven Central): a row of week-day names over one month grid, drawn by the MonthView class the app
 * sets; previous/next month, scroll to a date, and a listener told of the chosen day.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

import unnamed.CalendarInfo;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls this, since it has no date range, while the library calls it when
         * a day outside its set range is chosen.
         */
        void onCalendarOutOfRange(CalendarInfo calendar);

        void onCalendarSelect(CalendarInfo calendar, boolean isClick);
    }

    private final LinearLayout weekBar;
    private MonthView monthView;
    private OnCalendarSelectListener listener;
    CalendarInfo selected;
    int year;
    int month;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        weekBar = new LinearLayout(context);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = java.util.Calendar.SUNDAY; i <= java.util.Calendar.SATURDAY; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(names[i]);
            weekBar.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekBar);
    }

    public void setMonthView(Class<?> monthViewClass) {
        try {
            MonthView view = (MonthView) monthViewClass.getConstructor(Context.class).newInstance(getContext());
            if (monthView != null) removeView(monthView);
            monthView = view;
            view.calendarView = this;
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Shows the month of the date and selects the day. */
    public void scrollToCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        select(new CalendarInfo(year, month, day), false);
    }

    /**
     * Here the month changes and the single grid redraws at once, and the listener is not told;
     * the library instead pages its month pager.
     */
    public void scrollToPre() {
        if (--month < 1) {
            month = 12;
            year--;
        }
        refresh();
    }

    public void scrollToNext() {
        if (++month > 12) {
            month = 1;
            year++;
        }
        refresh();
    }

    void select(CalendarInfo day, boolean isClick) {
        selected = day;
        refresh();
        if (listener != null) listener.onCalendarSelect(day, isClick);
    }

    private void refresh() {
        if (monthView != null) monthView.invalidate();
    }
}
