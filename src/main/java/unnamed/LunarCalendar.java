package unnamed;

import com.nlf.calendar.Lunar;

import java.util.Date;
import java.util.List;

// The lunar date of a solar day and its almanac, read from the lunar library.
public final class LunarCalendar {
    private final Lunar lunar;

    private LunarCalendar(Lunar lunar) {
        this.lunar = lunar;
    }

    public static LunarCalendar fromDate(Date date) {
        return new LunarCalendar(Lunar.fromDate(date));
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
