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

public final class CalendarFragment extends Fragment {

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

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final CalendarFragment newInstance() {
            return new CalendarFragment();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, decodeXorString(new byte[]{}, new byte[]{}));
        View root = inflater.inflate(R.layout.mmMmMmMmMmMnmmMmMmM, container, false);
        View findViewById = root.findViewById(R.id.llLlLlLlLll1lL1l1);
        Intrinsics.checkNotNullExpressionValue(findViewById, decodeXorString(new byte[]{}, new byte[]{}));
        this.mainRecycler = (RecyclerView) findViewById;
        View findViewById2 = root.findViewById(R.id.llLlL1l1l111);
        Intrinsics.checkNotNullExpressionValue(findViewById2, decodeXorString(new byte[]{}, new byte[]{}));
        this.secondaryRecycler = (RecyclerView) findViewById2;
        View findViewById3 = root.findViewById(R.id.oOOOOooOoOOOOoOooO);
        Intrinsics.checkNotNullExpressionValue(findViewById3, decodeXorString(new byte[]{}, new byte[]{}));
        this.prevButton = (ImageView) findViewById3;
        View findViewById4 = root.findViewById(R.id.i1iiIiIiii1iIiI1);
        Intrinsics.checkNotNullExpressionValue(findViewById4, decodeXorString(new byte[]{}, new byte[]{}));
        this.nextButton = (ImageView) findViewById4;
        View findViewById5 = root.findViewById(R.id.l11lL1ll11l1);
        Intrinsics.checkNotNullExpressionValue(findViewById5, decodeXorString(new byte[]{}, new byte[]{}));
        this.dateTitle = (TextView) findViewById5;
        View findViewById6 = root.findViewById(R.id.mnnmmmMnmmMmMm);
        Intrinsics.checkNotNullExpressionValue(findViewById6, decodeXorString(new byte[]{}, new byte[]{}));
        this.subtitle = (TextView) findViewById6;
        View findViewById7 = root.findViewById(R.id.nnNmmmnnnnmnN);
        Intrinsics.checkNotNullExpressionValue(findViewById7, decodeXorString(new byte[]{}, new byte[]{}));
        this.detailLabel = (TextView) findViewById7;
        View findViewById8 = root.findViewById(R.id.l1llll1lllLl1);
        Intrinsics.checkNotNullExpressionValue(findViewById8, decodeXorString(new byte[]{}, new byte[]{}));
        this.lunarLabel = (TextView) findViewById8;
        View findViewById9 = root.findViewById(R.id.oOOoOOooOoOOoooOOo);
        Intrinsics.checkNotNullExpressionValue(findViewById9, decodeXorString(new byte[]{}, new byte[]{}));
        this.festivalLabel = (TextView) findViewById9;
        View findViewById10 = root.findViewById(R.id.l1lL1l1111lLlLl);
        Intrinsics.checkNotNullExpressionValue(findViewById10, decodeXorString(new byte[]{}, new byte[]{}));
        this.almanacLabel = (TextView) findViewById10;
        View findViewById11 = root.findViewById(R.id.i1iI1i1iI1iIiIiI1);
        Intrinsics.checkNotNullExpressionValue(findViewById11, decodeXorString(new byte[]{}, new byte[]{}));
        this.dividerView = findViewById11;
        View findViewById12 = root.findViewById(R.id.nmnmmnNnnnNn);
        Intrinsics.checkNotNullExpressionValue(findViewById12, decodeXorString(new byte[]{}, new byte[]{}));
        this.spacerView = findViewById12;
        final CalendarFragment fragment = CalendarFragment.this;
        ImageView imageView = CalendarFragment.this.prevButton;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            imageView = null;
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CalendarFragment.onPrevClick(fragment, view);
            }
        });
        ImageView imageView2 = CalendarFragment.this.nextButton;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            imageView2 = null;
        }
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CalendarFragment.onNextClick(fragment, view);
            }
        });
        return root;
    }

    private static final void onPrevClick(CalendarFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, decodeXorString(new byte[]{}, new byte[]{}));
        CalendarView calendarView = fragment.calendarView;
        if (calendarView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            calendarView = null;
        }
        calendarView.scrollToPre();
    }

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
        View findViewById = view.findViewById(R.id.llLlLllLllLlLlL11lL);
        Intrinsics.checkNotNullExpressionValue(findViewById, decodeXorString(new byte[]{}, new byte[]{}));
        this.calendarView = (CalendarView) findViewById;
        View findViewById2 = view.findViewById(R.id.nnNnNnmnnNnNmmnNm);
        Intrinsics.checkNotNullExpressionValue(findViewById2, decodeXorString(new byte[]{}, new byte[]{}));
        this.dayLabel = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.oOOoOooOoOoOOOOooOoOo);
        Intrinsics.checkNotNullExpressionValue(findViewById3, decodeXorString(new byte[]{}, new byte[]{}));
        this.monthLabel = (TextView) findViewById3;
        CalendarView calendarView = this.calendarView;
        if (calendarView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            calendarView = null;
        }
        calendarView.setMonthView(MonthView.class);
        CalendarView calendarView2 = this.calendarView;
        if (calendarView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            calendarView2 = null;
        }
        calendarView2.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(@Nullable CalendarInfo calendar) {
            }

            public static String decodeLocalString(byte[] data, byte[] key) {
                byte[] decoded = xorLocalBytes(data, key);
                return new String(decoded, StandardCharsets.UTF_8);
            }

            private static byte[] xorLocalBytes(byte[] data, byte[] key) {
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

            @Override
            public void onCalendarSelect(@NotNull CalendarInfo calendar, boolean isClick) {
                Intrinsics.checkNotNullParameter(calendar, decodeLocalString(new byte[]{}, new byte[]{}));
                int year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();
                TextView textView2 = CalendarFragment.this.dateTitle;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeLocalString(new byte[]{}, new byte[]{}));
                    textView2 = null;
                }
                textView2.setText(year + "" + month + "" + day + decodeLocalString(new byte[]{}, new byte[]{}) + TimeFormatter.formatTime(calendar.getTimeMillis()));
                TextView textView3 = CalendarFragment.this.subtitle;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeLocalString(new byte[]{}, new byte[]{}));
                    textView3 = null;
                }
                textView3.setText(year + "" + month + "");
                LunarCalendar lunar = LunarCalendar.fromDate(new Date(calendar.getTimeMillis()));
                TextView textView4 = CalendarFragment.this.detailLabel;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeLocalString(new byte[]{}, new byte[]{}));
                    textView4 = null;
                }
                textView4.setText(decodeLocalString(new byte[]{}, new byte[]{}) + lunar.getLunarMonth() + "" + lunar.getLunarDay());
                TextView textView5 = CalendarFragment.this.lunarLabel;
                if (textView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeLocalString(new byte[]{}, new byte[]{}));
                    textView5 = null;
                }
                textView5.setText(lunar.getGanZhiYear() + "(" + lunar.getZodiac() + decodeLocalString(new byte[]{}, new byte[]{}) + lunar.getLunarMonth() + "" + lunar.getLunarDay());
                TextView textView6 = CalendarFragment.this.festivalLabel;
                if (textView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeLocalString(new byte[]{}, new byte[]{}));
                    textView6 = null;
                }
                List<String> festivals = lunar.getFestivals();
                Intrinsics.checkNotNullExpressionValue(festivals, decodeLocalString(new byte[]{}, new byte[]{}));
                textView6.setText(CollectionsKt.joinToString(festivals, decodeLocalString(new byte[]{}, new byte[]{}), "", "", -1, "...", null));
                TextView textView7 = CalendarFragment.this.almanacLabel;
                if (textView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeLocalString(new byte[]{}, new byte[]{}));
                    textView7 = null;
                }
                List<String> almanacItems = lunar.getAlmanacItems();
                Intrinsics.checkNotNullExpressionValue(almanacItems, decodeLocalString(new byte[]{}, new byte[]{}));
                textView7.setText(CollectionsKt.joinToString(almanacItems, decodeLocalString(new byte[]{}, new byte[]{}), "", "", -1, "...", null));
            }
        });
        updateDate();
    }

    private final void requestPermissions() {
        PermissionUtils.permission(decodeXorString(new byte[]{}, new byte[]{})).callback(new PermissionListener()).request();
    }

    private final void updateDate() {
        Calendar calendar = Calendar.getInstance();
        int yearNum = calendar.get(1);
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        CalendarView calendarView = this.calendarView;
        TextView textView = null;
        if (calendarView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            calendarView = null;
        }
        calendarView.scrollToCalendar(yearNum, month, day);
        TextView textView2 = this.dayLabel;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            textView2 = null;
        }
        textView2.setText(String.valueOf(day));
        TextView textView3 = this.monthLabel;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
        } else {
            textView = textView3;
        }
        textView.setText(month + "" + day + "");
    }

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

    public static final class PermissionListener implements PermissionUtils.SimpleCallback {
        @Override
        public void onGranted() {
        }

        @Override
        public void onDenied() {
        }
    }
}
