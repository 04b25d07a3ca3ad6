/*
 * A month view for the calendar library, drawing the cells of the app's month grid. The
 * constructor prepares three paints from app colors. The library's drawing callbacks give each
 * cell's top-left x and y. Both draw methods centre their output using the library's mItemWidth
 * and mItemHeight.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.torsatro.zudnyiorit.R;

// The app's month grid: each day's number, the chosen day on a filled circle.
public class MonthView extends com.haibin.calendarview.MonthView {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MonthView(Context context) {
        super(context);
        // 16 sp in pixels. scaledDensity includes the user's font scale, so at 3.0 this gives 48
        // px.
        float textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(context, R.color.calendar_day_text));
        // set copies size, alignment and flags, so the selected day's text differs only in color.
        selectedTextPaint.set(textPaint);
        selectedTextPaint.setColor(ContextCompat.getColor(context, R.color.calendar_selected_text));
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.calendar_selected));
    }

    @Override
    protected void onDrawSelected(Canvas canvas, CalendarInfo calendar, int x, int y) {
        // A circle centred in the cell with a radius of 0.42 of the shorter side. A 100 by 80 cell
        // gets a radius of 33.6, leaving a margin of 6.4 to the nearer edges.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.42f, selectedPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, CalendarInfo calendar, int x, int y, boolean isSelected) {
        Paint paint = isSelected ? selectedTextPaint : textPaint;
        // ascent is negative and descent positive, so subtracting their mean centres the glyphs
        // vertically. With ascent -40 and descent 10, the baseline is y + h/2 + 15.
        float baseline = y + mItemHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
        // The CENTER alignment set in the constructor makes x the middle of the number.
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, baseline, paint);
    }
}
