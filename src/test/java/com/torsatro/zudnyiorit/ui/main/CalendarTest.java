/*
 * Opens the calendar from the Life tab and checks its solar and lunar labels against
 * com.nlf.calendar. It checks first for today, then for the 15th of next month, picked by a
 * synthetic tap on the month view. tap sends a down and an up at the same point and time, which
 * the month view reads as a click on whichever cell holds that point.
 */
package com.torsatro.zudnyiorit.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.torsatro.zudnyiorit.AppLaunch;
import com.torsatro.zudnyiorit.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.veltelio.WebViewActivity;

// The calendar in its host screen (Life tab, slot 2).
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void opensOnTodayAndAChosenDayOfTheNextMonthShowsItsLunarDate() {
        WebViewActivity main = (WebViewActivity) AppLaunch.start();
        AppLaunch.tab(main, main.lifeTabView).findViewById(R.id.mnmmmMmmmMnnmmmM).performClick();
        Activity activity = AppLaunch.next(main);
        // Today is read from the default clock, and the calendar is expected to open on the same
        // day.
        Calendar today = Calendar.getInstance();
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(activity, R.id.nnNnNnmnnNnNmmnNm));
        Lunar lunarToday = Solar.fromYmd(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)).getLunar();
        // The lunar label is the month name followed directly by the day name.
        assertEquals(lunarToday.getMonthInChinese() + lunarToday.getDayInChinese(), text(activity, R.id.nnNmmmnnnnmnN));

        // After view i1iiIiIiii1iIiI1 is clicked, the rest of the test expects next month to be
        // shown.
        activity.findViewById(R.id.i1iiIiIiii1iIiI1).performClick();
        AppLaunch.idle();
        Calendar next = Calendar.getInstance();
        // clear() drops the time fields. Calendar's lenient set turns month index 11 plus one into
        // index 0 of the next year, and year and month are read back after that rollover.
        next.clear();
        next.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, 15);
        int year = next.get(Calendar.YEAR), month = next.get(Calendar.MONTH) + 1;
        // the 15th in the 7 x 6 grid, weeks starting on Sunday
        View monthView = ((ViewGroup) activity.findViewById(R.id.llLlLllLllLlLlL11lL)).getChildAt(1);
        Calendar first = (Calendar) next.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The 15th sits 14 cells after the 1st. If the 1st is a Wednesday, DAY_OF_WEEK 4 − 1 + 14
        // = 17, which is row 2, column 3 of the grid.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 14;
        // The cell size comes from the laid-out month view; a zero size would mean the tap lands
        // nowhere useful, hence the check.
        float cellWidth = monthView.getWidth() / 7f, cellHeight = monthView.getHeight() / 6f;
        assertTrue(cellWidth > 0 && cellHeight > 0);
        // Taps the cell's centre: for cell 17, x = 3.5 cell widths and y = 2.5 cell heights.
        tap(monthView, (cell % 7 + 0.5f) * cellWidth, (cell / 7 + 0.5f) * cellHeight);
        AppLaunch.idle();

        Lunar lunar = Solar.fromYmd(year, month, 15).getLunar();
        // The header joins the year and the 1-based month with no separator.
        assertEquals(year + "" + month, text(activity, R.id.mnnmmmMnmmMmMm));
        assertEquals(lunar.getMonthInChinese() + lunar.getDayInChinese(), text(activity, R.id.nnNmmmnnnnmnN));
        // This label runs the year's stem-branch name, "(", the zodiac animal, then month and day,
        // with no closing bracket.
        assertEquals(lunar.getYearInGanZhi() + "(" + lunar.getYearShengXiao() + lunar.getMonthInChinese() + lunar.getDayInChinese(),
                text(activity, R.id.l1llll1lllLl1));
        assertEquals(String.join("", lunar.getDayYi()), text(activity, R.id.l1lL1l1111lLlLl));
    }
}
