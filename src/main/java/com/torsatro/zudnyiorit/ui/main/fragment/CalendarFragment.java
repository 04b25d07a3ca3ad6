/*
 * Shows a month calendar and, when a day is selected, fills text views with that day's date,
 * weekday, lunar-calendar fields, festivals and almanac items. onCreateView inflates the layout,
 * binds most labels and wires the previous and next image buttons so they page the calendar
 * widget. onViewCreated then binds the calendar widget and the day and month labels, installs a
 * selection listener and scrolls to today via updateDate. The listener writes into labels bound in
 * onCreateView, so it relies on that callback having run first. The message strings passed to the
 * Kotlin null-check helpers come from an in-place XOR routine, and a copy of that routine sits
 * inside the listener.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.haibin.calendarview.CalendarView;
import com.torsatro.zudnyiorit.R;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import unnamed.CalendarInfo;
import unnamed.LunarCalendar;
import unnamed.MonthView;
import unnamed.TimeFormatter;

/**
 * View fields are split across two lifecycle callbacks: onCreateView assigns the recyclers,
 * buttons, text labels and the two plain views, and onViewCreated assigns calendarView, dayLabel
 * and monthLabel. Each new view creation reassigns them.
 */
public final class CalendarFragment extends Fragment {

    /**
     * Single static holder built through the marker constructor with a null marker; callers obtain
     * fragments through its newInstance.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    private RecyclerView mainRecycler;
    private RecyclerView secondaryRecycler;
    private ImageView prevButton;
    private ImageView nextButton;
    private TextView dateTitle;
    private TextView subtitle;
    private TextView detailLabel;
    private TextView lunarLabel;
    private TextView festivalLabel;
    private TextView almanacLabel;
    private View dividerView;
    private View spacerView;
    private CalendarView calendarView;
    private TextView dayLabel;
    private TextView monthLabel;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker and delegates to the private constructor, so passing null, as the
         * static field does, is fine.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final CalendarFragment newInstance() {
            // Sets no arguments bundle, so each call returns a fresh fragment with no state.
            return new CalendarFragment();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, decodeXorString(new byte[]{}, new byte[]{}));
        // attachToRoot is false because the fragment framework attaches the returned view itself;
        // container is passed only so the layout root gets matching layout params.
        View root = inflater.inflate(R.layout.mmMmMmMmMmMnmmMmMmM, container, false);
        View mainRecyclerView = root.findViewById(R.id.llLlLlLlLll1lL1l1);
        // Throws NullPointerException right here if the id is absent from the inflated layout,
        // rather than failing later when the field is used.
        Intrinsics.checkNotNullExpressionValue(mainRecyclerView, decodeXorString(new byte[]{}, new byte[]{}));
        this.mainRecycler = (RecyclerView) mainRecyclerView;
        View secondaryRecyclerView = root.findViewById(R.id.llLlL1l1l111);
        Intrinsics.checkNotNullExpressionValue(secondaryRecyclerView, decodeXorString(new byte[]{}, new byte[]{}));
        this.secondaryRecycler = (RecyclerView) secondaryRecyclerView;
        View prevButtonView = root.findViewById(R.id.oOOOOooOoOOOOoOooO);
        Intrinsics.checkNotNullExpressionValue(prevButtonView, decodeXorString(new byte[]{}, new byte[]{}));
        this.prevButton = (ImageView) prevButtonView;
        View nextButtonView = root.findViewById(R.id.i1iiIiIiii1iIiI1);
        Intrinsics.checkNotNullExpressionValue(nextButtonView, decodeXorString(new byte[]{}, new byte[]{}));
        this.nextButton = (ImageView) nextButtonView;
        View dateTitleView = root.findViewById(R.id.l11lL1ll11l1);
        Intrinsics.checkNotNullExpressionValue(dateTitleView, decodeXorString(new byte[]{}, new byte[]{}));
        this.dateTitle = (TextView) dateTitleView;
        View subtitleView = root.findViewById(R.id.mnnmmmMnmmMmMm);
        Intrinsics.checkNotNullExpressionValue(subtitleView, decodeXorString(new byte[]{}, new byte[]{}));
        this.subtitle = (TextView) subtitleView;
        View detailLabelView = root.findViewById(R.id.nnNmmmnnnnmnN);
        Intrinsics.checkNotNullExpressionValue(detailLabelView, decodeXorString(new byte[]{}, new byte[]{}));
        this.detailLabel = (TextView) detailLabelView;
        View lunarLabelView = root.findViewById(R.id.l1llll1lllLl1);
        Intrinsics.checkNotNullExpressionValue(lunarLabelView, decodeXorString(new byte[]{}, new byte[]{}));
        this.lunarLabel = (TextView) lunarLabelView;
        View festivalLabelView = root.findViewById(R.id.oOOoOOooOoOOoooOOo);
        Intrinsics.checkNotNullExpressionValue(festivalLabelView, decodeXorString(new byte[]{}, new byte[]{}));
        this.festivalLabel = (TextView) festivalLabelView;
        View almanacLabelView = root.findViewById(R.id.l1lL1l1111lLlLl);
        Intrinsics.checkNotNullExpressionValue(almanacLabelView, decodeXorString(new byte[]{}, new byte[]{}));
        this.almanacLabel = (TextView) almanacLabelView;
        View divider = root.findViewById(R.id.i1iI1i1iI1iIiIiI1);
        Intrinsics.checkNotNullExpressionValue(divider, decodeXorString(new byte[]{}, new byte[]{}));
        this.dividerView = divider;
        View spacer = root.findViewById(R.id.nmnmmnNnnnNn);
        Intrinsics.checkNotNullExpressionValue(spacer, decodeXorString(new byte[]{}, new byte[]{}));
        this.spacerView = spacer;
        // throwUninitializedPropertyAccessException throws, so the null reassignment after it
        // never runs and setOnClickListener is reached only with a bound button.
        ImageView prevImage = CalendarFragment.this.prevButton;
        if (prevImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            prevImage = null;
        }
        // The listener reads nothing now; it forwards the fragment to a static helper that looks
        // up calendarView at click time, which matters because that field is only bound later in
        // onViewCreated.
        prevImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CalendarFragment.onPrevClick(CalendarFragment.this, view);
            }
        });
        ImageView nextImage = CalendarFragment.this.nextButton;
        if (nextImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            nextImage = null;
        }
        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CalendarFragment.onNextClick(CalendarFragment.this, view);
            }
        });
        return root;
    }

    /**
     * Pages the calendar widget back by one month view; throws
     * UninitializedPropertyAccessException if a click arrives before onViewCreated has bound
     * calendarView.
     */
    private static final void onPrevClick(CalendarFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, decodeXorString(new byte[]{}, new byte[]{}));
        CalendarView calendarView = fragment.calendarView;
        if (calendarView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            calendarView = null;
        }
        calendarView.scrollToPre();
    }

    /**
     * Mirror of onPrevClick that pages forward instead.
     */
    private static final void onNextClick(CalendarFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, decodeXorString(new byte[]{}, new byte[]{}));
        CalendarView calendarView = fragment.calendarView;
        if (calendarView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            calendarView = null;
        }
        calendarView.scrollToNext();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, decodeXorString(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, savedInstanceState);
        // The view parameter is the root returned by onCreateView, so these lookups search the
        // same layout bound earlier.
        View calendarWidget = view.findViewById(R.id.llLlLllLllLlLlL11lL);
        Intrinsics.checkNotNullExpressionValue(calendarWidget, decodeXorString(new byte[]{}, new byte[]{}));
        this.calendarView = (CalendarView) calendarWidget;
        View dayLabelView = view.findViewById(R.id.nnNnNnmnnNnNmmnNm);
        Intrinsics.checkNotNullExpressionValue(dayLabelView, decodeXorString(new byte[]{}, new byte[]{}));
        this.dayLabel = (TextView) dayLabelView;
        View monthLabelView = view.findViewById(R.id.oOOoOooOoOoOOOOooOoOo);
        Intrinsics.checkNotNullExpressionValue(monthLabelView, decodeXorString(new byte[]{}, new byte[]{}));
        this.monthLabel = (TextView) monthLabelView;
        CalendarView calendarView = this.calendarView;
        if (calendarView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            calendarView = null;
        }
        // Hands the library the MonthView class so it can build the month pages from it.
        calendarView.setMonthView(MonthView.class);
        CalendarView listenedCalendar = this.calendarView;
        if (listenedCalendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            listenedCalendar = null;
        }
        // The anonymous listener keeps a reference to this fragment and reads its label fields
        // every time a day is selected.
        listenedCalendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(@Nullable CalendarInfo calendar) {
            }

            public static String decodeLocalString(byte[] data, byte[] key) {
                byte[] decoded = xorLocalBytes(data, key);
                return new String(decoded, StandardCharsets.UTF_8);
            }

            // Same in-place XOR as the outer xorBytes, kept local to the listener.
            private static byte[] xorLocalBytes(byte[] data, byte[] key) {
                int n = data.length;
                int keyLen = key.length;
                // The class-name length is added and then subtracted, so the bound is just
                // data.length. j wraps to 0 on reaching the key length; for a 3-byte key and 5
                // data bytes the key indices used are 0, 1, 2, 0, 1.
                for (int i = 0, j = 0; i < CalendarFragment.class.getName().length() + n - CalendarFragment.class.getName().length(); i++, j++) {
                    if (j >= keyLen) {
                        j = 0;
                    }
                    // Overwrites the caller's array; every call in this class passes a fresh array
                    // literal, so no shared data is changed.
                    data[i] = (byte) (data[i] ^ key[j]);
                }
                return data;
            }

            @Override
            public void onCalendarSelect(@NotNull CalendarInfo calendar, boolean isClick) {
                Intrinsics.checkNotNullParameter(calendar, decodeLocalString(new byte[]{}, new byte[]{}));
                int year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();
                TextView dateTitleText = CalendarFragment.this.dateTitle;
                if (dateTitleText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeLocalString(new byte[]{}, new byte[]{}));
                    dateTitleText = null;
                }
                // Title is built from the numeric year, month and day, a decoded string, and
                // TimeFormatter.formatWeekday applied to the selected day's timestamp.
                dateTitleText.setText(year + "" + month + "" + day + decodeLocalString(new byte[]{}, new byte[]{}) + TimeFormatter.formatWeekday(calendar.getTimeMillis()));
                TextView subtitleText = CalendarFragment.this.subtitle;
                if (subtitleText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeLocalString(new byte[]{}, new byte[]{}));
                    subtitleText = null;
                }
                // Subtitle carries only the year and month parts of the same selection.
                subtitleText.setText(year + "" + month + "");
                // Built from a Date of the same millis used for the title, so every lunar field
                // below describes the same selected day.
                LunarCalendar lunar = LunarCalendar.fromDate(new Date(calendar.getTimeMillis()));
                TextView detailText = CalendarFragment.this.detailLabel;
                if (detailText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeLocalString(new byte[]{}, new byte[]{}));
                    detailText = null;
                }
                detailText.setText(decodeLocalString(new byte[]{}, new byte[]{}) + lunar.getLunarMonth() + "" + lunar.getLunarDay());
                TextView lunarText = CalendarFragment.this.lunarLabel;
                if (lunarText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeLocalString(new byte[]{}, new byte[]{}));
                    lunarText = null;
                }
                // Unlike the detail label, this adds the GanZhi year and the zodiac, opened with a
                // parenthesis, ahead of the lunar month and day.
                lunarText.setText(lunar.getGanZhiYear() + "(" + lunar.getZodiac() + decodeLocalString(new byte[]{}, new byte[]{}) + lunar.getLunarMonth() + "" + lunar.getLunarDay());
                TextView festivalText = CalendarFragment.this.festivalLabel;
                if (festivalText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeLocalString(new byte[]{}, new byte[]{}));
                    festivalText = null;
                }
                List<String> festivals = lunar.getFestivals();
                // Throws NullPointerException if getFestivals returned null, before any joining
                // happens.
                Intrinsics.checkNotNullExpressionValue(festivals, decodeLocalString(new byte[]{}, new byte[]{}));
                // A limit of -1 makes joinToString include every element, so the "..." truncation
                // marker is never appended.
                festivalText.setText(CollectionsKt.joinToString(festivals, decodeLocalString(new byte[]{}, new byte[]{}), "", "", -1, "...", null));
                TextView almanacText = CalendarFragment.this.almanacLabel;
                if (almanacText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeLocalString(new byte[]{}, new byte[]{}));
                    almanacText = null;
                }
                List<String> almanacItems = lunar.getAlmanacItems();
                Intrinsics.checkNotNullExpressionValue(almanacItems, decodeLocalString(new byte[]{}, new byte[]{}));
                // Same joining rule as the festival label: all almanac items are included, with no
                // truncation.
                almanacText.setText(CollectionsKt.joinToString(almanacItems, decodeLocalString(new byte[]{}, new byte[]{}), "", "", -1, "...", null));
            }
        });
        // Must run last because it needs calendarView and the day and month labels bound above.
        updateDate();
    }

    /**
     * Requests a single permission through PermissionUtils; both PermissionListener callbacks have
     * empty bodies, so neither outcome changes the fragment.
     */
    private final void requestPermissions() {
        PermissionUtils.permission(decodeXorString(new byte[]{}, new byte[]{})).callback(new PermissionListener()).request();
    }

    private final void updateDate() {
        // Current time in the device's default time zone, which decides which day counts as today.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January's 0 becomes 1, the month form passed to
        // scrollToCalendar below.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        CalendarView calendarView = this.calendarView;
        // monthText stays null until the else branch assigns it; when monthLabel is unbound, the
        // throw exits before setText is reached.
        TextView monthText = null;
        if (calendarView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            calendarView = null;
        }
        calendarView.scrollToCalendar(year, month, day);
        TextView dayText = this.dayLabel;
        if (dayText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            dayText = null;
        }
        // Day label shows the day of month as a plain number, for example 5 on the fifth.
        dayText.setText(String.valueOf(day));
        TextView monthLabelText = this.monthLabel;
        if (monthLabelText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
        } else {
            monthText = monthLabelText;
        }
        monthText.setText(month + "" + day + "");
    }

    /**
     * XORs the array in place, then reads the result as UTF-8, so the caller's data array holds
     * the decoded bytes afterwards.
     */
    public static String decodeXorString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int n = data.length;
        int keyLen = key.length;
        for (int i = 0, j = 0; i < CalendarFragment.class.getName().length() + n - CalendarFragment.class.getName().length(); i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }

    /**
     * Implements PermissionUtils.SimpleCallback; requestPermissions creates a new instance for
     * each request.
     */
    public static final class PermissionListener implements PermissionUtils.SimpleCallback {
        @Override
        public void onGranted() {
        }

        @Override
        public void onDenied() {
        }
    }
}
