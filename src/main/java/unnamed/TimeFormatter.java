/*
 * Formats epoch milliseconds using the utilcode TimeUtils helpers.
 */
package unnamed;

import com.blankj.utilcode.util.TimeUtils;

public final class TimeFormatter {
    private TimeFormatter() {
    }

    // Date and time of a saved note.
    public static String format(long millis) {
        // Uses the default time zone and is precise to the minute; seconds are dropped.
        return TimeUtils.millis2String(millis, "yyyy-MM-dd HH:mm");
    }

    // Weekday of a chosen calendar day.
    public static String formatWeekday(long millis) {
        return TimeUtils.getChineseWeek(millis);
    }
}
