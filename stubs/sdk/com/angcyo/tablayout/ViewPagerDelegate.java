/*
 * Stand-in for the pager bridge interface of angcyo's DslTabLayout: what a tab row asks of the pager
 * it is bound to (the current page, and to show another page).
 */
package com.angcyo.tablayout;

public interface ViewPagerDelegate {

    int getCurrentPage();

    void selectPage(int fromIndex, int toIndex, boolean reselect, boolean fromUser);
}
