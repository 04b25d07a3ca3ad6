/*
 * Checks that the dance screen's DslTabLayout and ViewPager2 follow each other in both directions.
 * The screen is reached from the first Mine row and then that screen's dance entry; its
 * host_container holds a MainDanceFragment whose pager has three pages. A tab click must move the
 * pager, and moving the pager in code must leave exactly the matching tab selected.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.torsatro.zudnyiorit.AppLaunch;
import com.torsatro.zudnyiorit.R;
import com.umeng.socialize.douyin.DYCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainDanceFragmentTest {

    @Test
    public void tabClickChangesThePageAndPageChangeSelectsTheTab() {
        Activity power = AppLaunch.mineRow(R.id.l1lL1lL111lLlL1lL);
        power.findViewById(R.id.mmMmMnmMnmMmM).performClick();
        DYCallbackActivity screen = (DYCallbackActivity) AppLaunch.next(power);
        Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.host_container);
        assertTrue(page instanceof MainDanceFragment);
        DslTabLayout tabs = screen.findViewById(R.id.mmMmMnmMmMmmMmmm);
        ViewPager2 pager = screen.findViewById(R.id.oOOoOoOoOOoOooOOoOoo);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertTrue(tabs.getChildAt(0).isSelected());

        tabs.getChildAt(2).performClick();
        // The page change and its callbacks are queued on the main looper, so the pager is checked
        // only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // FragmentStateAdapter tags its pages "f" + item id, and ids default to positions, so "f2"
        // is the third page.
        assertTrue(page.getChildFragmentManager().findFragmentByTag("f2") instanceof DanceFragment);

        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.getChildAt(1).isSelected());
        // Exactly one tab stays selected after the move.
        assertFalse(tabs.getChildAt(0).isSelected() || tabs.getChildAt(2).isSelected());
    }
}
