/*
 * Keeps a ViewPager2 and an optional DslTabLayout in step. The constructor registers the delegate
 * as the pager's page-change callback and, when a tab layout is given, passes itself to
 * setupViewPager. From then on, scroll-state, scroll-offset and selection events from the pager
 * are forwarded to the tabs, while the tab layout can read the pager's position through
 * getCurrentPage and move it through selectPage. The nested binder only creates delegates, and the
 * XOR helpers stand apart from the paging logic.
 */
package com.torsatro.zudnyiorit.ui.main.view;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.ViewPagerDelegate;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * [ViewPager2Delegate] 用于处理viewpager2与tablayout的联动
 */
public class ViewPager2Delegate extends ViewPager2.OnPageChangeCallback implements ViewPagerDelegate {
    /**
     * Never null; every page read and page change goes through this pager.
     */
    @NotNull
    private final ViewPager2 pager;
    /**
     * When null, pager events are still received but dropped, since each forwarding callback
     * checks this field first.
     */
    @Nullable
    private final DslTabLayout tabLayout;

    /**
     * The private constructor leaves the static binder field as the only instance code outside
     * this class can use.
     */
    public static final class PagerBinder {

        private PagerBinder() {}

        /**
         * The caller's array is overwritten in place, because xorBytes writes each result back
         * into it before the bytes are read as UTF-8.
         */
        public static String decodeXor(byte[] data, byte[] key) {
            data = xorBytes(data, key);
            return new String(data, StandardCharsets.UTF_8);
        }

        /**
         * 用循环密钥对字节做异或
         */
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLength = data.length;
            int keyLength = key.length;
            // The bound reduces to dataLength. j wraps to 0 at the key length, so a 3-byte key is
            // applied at positions 0, 1, 2, 0, 1, 2 and so on.
            for (int i = 0, j = 0; i < PagerBinder.class.getName().length() + dataLength - PagerBinder.class.getName().length(); i++, j++) {
                if (j >= keyLength) {
                    j = 0;
                }
                data[i] ^= key[j];
            }
            return data;
        }

        /**
         * The delegate is not kept here; it stays reachable because the pager holds it as a
         * registered callback.
         */
        public final void attach(@NotNull ViewPager2 pager, @Nullable DslTabLayout tabLayout) {
            new ViewPager2Delegate(pager, tabLayout);
        }
    }

    @NotNull
    public static final PagerBinder binder = new PagerBinder();

    /**
     * 用循环密钥对字节做异或
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        // Same wrap-around loop as the binder's copy: each data byte is XORed with key[i %
        // keyLength].
        for (int i = 0, j = 0; i < ViewPager2Delegate.class.getName().length() + dataLength - ViewPager2Delegate.class.getName().length(); i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        return data;
    }

    public static String decodeXor(byte[] data, byte[] key) {
        data = xorBytes(data, key);
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * 分页选中
     */
    @Override
    public void selectPage(int fromIndex, int toIndex, boolean dispatchSelected, boolean fromUser) {
        // Scrolling is smooth only for a move of at most one page. For example, 2 to 3 animates,
        // while 0 to 4 jumps straight there; dispatchSelected and fromUser are ignored.
        int distance = toIndex - fromIndex;
        pager.setCurrentItem(toIndex, Math.abs(distance) <= 1);
    }

    /**
     * Fields are set before registration so that forwarded callbacks find tabLayout already
     * assigned, and constructing the object is enough to link both views.
     */
    public ViewPager2Delegate(@NotNull ViewPager2 pager, @Nullable DslTabLayout tabLayout) {
        this.pager = pager;
        this.tabLayout = tabLayout;
        pager.registerOnPageChangeCallback(this);
        if (tabLayout != null) {
            tabLayout.setupViewPager(this);
        }
    }

    @NotNull
    public final ViewPager2 getPager() {
        return pager;
    }

    /**
     * 当前选中页
     */
    @Override
    public int getCurrentPage() {
        return pager.getCurrentItem();
    }

    @Nullable
    public final DslTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (tabLayout != null) {
            tabLayout.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (tabLayout != null) {
            tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (tabLayout != null) {
            tabLayout.onPageSelected(position);
        }
    }

}
