/*
 * Stand-in for angcyo's DslTabLayout: a row of tabs, one for each child view the layout declares.
 * A click on a tab selects it and asks the bound pager for its page; the pager's page changes
 * select the tab.
 */
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DslTabLayout extends LinearLayout {

    private ViewPagerDelegate viewPagerDelegate;
    private int currentIndex = -1;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener((View tab) -> {
                int from = currentIndex;
                selectTab(index);
                if (viewPagerDelegate != null) {
                    viewPagerDelegate.selectPage(from, index, from == index, true);
                }
            });
        }
    }

    public void setupViewPager(ViewPagerDelegate delegate) {
        viewPagerDelegate = delegate;
        selectTab(delegate.getCurrentPage());
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        selectTab(position);
    }

    private void selectTab(int index) {
        currentIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
