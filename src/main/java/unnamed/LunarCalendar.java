/*
 * Turns a java.util.Date into a calendar day in the default time zone and asks the lunar library
 * for that solar day's Lunar. The getters return the library's strings and lists for the lunar
 * month and day, stem-branch year, zodiac, festivals and the day's suitable activities. Instances
 * come only from fromDate and never change afterwards.
 */
package unnamed;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

// The lunar date of a solar day and its almanac, read from the lunar library.
public final class LunarCalendar {
    private final Lunar lunar;

    private LunarCalendar(Lunar lunar) {
        this.lunar = lunar;
    }

    // The day the date falls on here; the library alone would read it in its own time zone.
    public static LunarCalendar fromDate(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        // Calendar.MONTH counts from 0 while the library counts months from 1, so March gives 2 +
        // 1 = 3.
        return new LunarCalendar(Solar.fromYmd(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH)).getLunar());
    }

    public String getLunarMonth() {
        return lunar.getMonthInChinese();
    }

    public String getLunarDay() {
        return lunar.getDayInChinese();
    }

    public String getGanZhiYear() {
        return lunar.getYearInGanZhi();
    }

    public String getZodiac() {
        return lunar.getYearShengXiao();
    }

    public List<String> getFestivals() {
        return lunar.getFestivals();
    }

    // What the day is good for.
    public List<String> getAlmanacItems() {
        return lunar.getDayYi();
    }
}
