package unnamed;

import java.util.Calendar;

// One day of the month grid: year, month (1-12) and day of the month.
public final class CalendarInfo {
    private final int year;
    private final int month;
    private final int day;

    public CalendarInfo(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    // Day of the week, 0 for Sunday to 6 for Saturday.
    public int getWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    // Local midnight at the start of the day.
    public long getTimeMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }
}
