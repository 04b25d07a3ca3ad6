/*
 * Stand-in for the haibin CalendarView library's CalendarViewDelegate (not served): the week bar's
 * height, text size and colour, background and side paddings that a week bar is set up with.
 */
package com.haibin.calendarview;

public class CalendarViewDelegate {
    private final int weekBarHeight;
    private final int weekTextSize;
    private final int weekTextColor;
    private final int weekBackground;
    private final int calendarPaddingLeft;
    private final int calendarPaddingRight;

    public CalendarViewDelegate(int weekBarHeight, int weekTextSize, int weekTextColor, int weekBackground,
            int calendarPaddingLeft, int calendarPaddingRight) {
        this.weekBarHeight = weekBarHeight;
        this.weekTextSize = weekTextSize;
        this.weekTextColor = weekTextColor;
        this.weekBackground = weekBackground;
        this.calendarPaddingLeft = calendarPaddingLeft;
        this.calendarPaddingRight = calendarPaddingRight;
    }

    public int getWeekBarHeight() {
        return weekBarHeight;
    }

    public int getWeekTextSize() {
        return weekTextSize;
    }

    public int getWeekTextColor() {
        return weekTextColor;
    }

    public int getWeekBackground() {
        return weekBackground;
    }

    public int getCalendarPaddingLeft() {
        return calendarPaddingLeft;
    }

    public int getCalendarPaddingRight() {
        return calendarPaddingRight;
    }
}
