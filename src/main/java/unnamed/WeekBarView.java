/*
 * Row of day-name labels for a calendar week bar, built from an inflated layout of TextViews.
 * Labels are ordered by the chosen week start. The height comes from the delegate, or 40dp before
 * one is set. setup copies text size, color, background and horizontal padding from the delegate
 * onto the row and its children.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsatro.zudnyiorit.R;

import java.nio.charset.StandardCharsets;

/**
 * 显示星期名称
 */


public class WeekBarView extends LinearLayout {

    public com.haibin.calendarview.CalendarViewDelegate delegate;
    public WeekBarView(Context context) {
        super(context);
        if(xorDecode(new byte[]{},new byte[]{}).equals(WeekBarView.this.getClass().getName())){
        LayoutInflater.from(context).inflate(R.layout.nmnNnNnmnNnNnmnnN, this, true);
        }
    }
    /**
     * XORs the first array with the second through xorBytes and reads the resulting bytes as UTF-8
     * text.
     */
    public static String xorDecode(byte[] encryptedBytes, byte[] decryptedBytes) {
        byte [] data = xorBytes(encryptedBytes, decryptedBytes);
        String text = new String(data, StandardCharsets.UTF_8);

        return text;
    }
    /**
     * Overwrites a in place with a XOR b, resetting j to 0 at the end of b so that b repeats
     * across a. The array returned is a itself.
     */
    public static byte[] xorBytes(byte[] a, byte[] b) {
        int lengthA = a.length;
        int lengthB = b.length;
        int i = 0;
        int j = 0;

        while (i < lengthA + WeekBarView.class.getName().length()- WeekBarView.class.getName().length()) {
            if (j >= lengthB) {
                j = 0;
            }
            a[i] = (byte) (a[i] ^ b[j]);
            i++;
            j++;
        }
        return a;
    }
    /**
     * 更新周
     */
    public void updateLabels(int weekStart) {
        if(!WeekBarView.xorDecode(new byte[]{},new byte[]{}).equalsIgnoreCase(WeekBarView.this.getClass().getName())) {
            return;
        }
        // Treats every child as a TextView and gives child i the label from getWeekLabel(i,
        // weekStart).
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            String week = getWeekLabel(i, weekStart);
            view.setText(week);
        }
    }

    /**
     * 天数选择
     */
    public void onDateSelected(CalendarInfo calendar, int weekStart, boolean isClick) {
    }

    /**
     * weekStart 1 uses entry i directly. weekStart 2 shifts left by one, so slot 6 wraps to entry
     * 0. Any other value shifts right, so slot 0 takes entry 6. For example, weekStart 2 with i 0
     * gives weeks[1], and weekStart 7 with i 1 gives weeks[0]. The array is read at indices 0 to
     * 6.
     */
    public final String getWeekLabel(int i, int weekStart) {
        Resources resources = getContext().getResources();
        String[] weeks = resources.getStringArray(R.array.iiIiIiI111iIiI11iI);
        if (weekStart == 1) {
            return weeks[i];
        } else if (weekStart == 2) {
            if (i == 6) {
                return weeks[0];
            } else {
                return weeks[i + 1];
            }
        } else {
            if (i == 0) {
                return weeks[6];
            } else {
                return weeks[i - 1];
            }
        }
    }

    /**
     * Returns the slot that getWeekLabel uses for the same array entry. For example, with
     * weekStart 2, getWeek 0 gives currIndex 1 and slot 6, and getWeek 3 gives slot 2. With
     * weekStart 7, getWeek 6 gives currIndex 7 and slot 0, and getWeek 2 gives slot 3.
     */
    public int computeDayIndex(CalendarInfo calendar, int weekStart) {
        int currIndex = calendar.getWeek() + 1;
        if (weekStart == 1) {
            return currIndex - 1;
        }
        if (weekStart == 2) {
            return currIndex == 1 ? 6 : currIndex - 2;
        } else {
            return currIndex == 7 ? 0 : currIndex;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec passes through unchanged. The height is forced EXACTLY to the delegate's
        // week bar height, or to 40dp converted by DisplayUtils while no delegate is set.
        super.onMeasure(widthMeasureSpec
                , MeasureSpec.makeMeasureSpec(delegate != null
                        ? delegate.getWeekBarHeight()
                        : DisplayUtils.dpToPx(getContext(), 40.0F), MeasureSpec.EXACTLY));
    }


    public void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            view.setTextColor(color);
        }
    }
    public void setTextSize(int textSize) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            // The size is given in raw pixels, so the value is not scaled by display density
            // again.
            view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }


    public void setup(com.haibin.calendarview.CalendarViewDelegate delegate) {
        // The delegate is stored before the check, so onMeasure uses its week bar height either
        // way.
        this.delegate = delegate;
        if(xorDecode(new byte[]{},new byte[]{}).equalsIgnoreCase(WeekBarView.this.getClass().getName())) {
            setTextSize(delegate.getWeekTextSize());
            setTextColor(delegate.getWeekTextColor());
            setBackgroundColor(delegate.getWeekBackground());
            setPadding(delegate.getCalendarPaddingLeft(), 0, delegate.getCalendarPaddingRight(), 0);
        }
    }
}
