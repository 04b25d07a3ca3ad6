/*
 * Drives the app from its launcher intent into the main WebViewActivity under Robolectric. It
 * checks which fragment is current and visible and which bottom tab is selected, and how back
 * presses behave. Every test starts a fresh main screen with AppLaunch.start(). The tab test then
 * clicks tabs through assertTab, which idles the main looper after each click so the fragment
 * transaction has run before anything is read.
 */
package com.torsatro.zudnyiorit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.torsatro.zudnyiorit.ui.main.fragment.HomeFragment;
import com.torsatro.zudnyiorit.ui.main.fragment.LifeAssistantFragment;
import com.torsatro.zudnyiorit.ui.main.fragment.MineFragment;
import com.torsatro.zudnyiorit.ui.main.fragment.VideoTutorialFragment;

import cn.veltelio.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainScreenOnHome() {
        // The launcher intent must name WebViewActivity, which is what lets the casts of
        // AppLaunch.start() in every test succeed.
        assertEquals(WebViewActivity.class.getName(), AppLaunch.launcherIntent().getComponent().getClassName());
        WebViewActivity main = (WebViewActivity) AppLaunch.start();
        assertTrue(main.currentFragment instanceof HomeFragment);
        assertTrue(main.currentFragment.isVisible());
        // Each tab view holds a child with id l1111lLll11llL whose selected state marks the active
        // tab; assertTab checks the same id on whichever tab it clicks.
        assertTrue(main.homeTabView.findViewById(R.id.l1111lLll11llL).isSelected());
    }

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOneBefore() {
        WebViewActivity main = (WebViewActivity) AppLaunch.start();
        Fragment home = main.currentFragment;
        assertTab(main, main.videoTabView, VideoTutorialFragment.class);
        // The previous fragment is hidden, not removed, so it stays in the fragment manager.
        assertTrue(home.isHidden());
        Fragment video = main.currentFragment;
        assertTab(main, main.lifeTabView, LifeAssistantFragment.class);
        assertTrue(video.isHidden());
        assertTab(main, main.mineTabView, MineFragment.class);
        assertTab(main, main.homeTabView, HomeFragment.class);
        // Reference equality proves Home is reused rather than rebuilt when its tab is clicked
        // again.
        assertTrue("the one Home fragment is shown again", main.currentFragment == home && !home.isHidden());
    }

    private static void assertTab(WebViewActivity main, View tab, Class<? extends Fragment> shown) {
        tab.performClick();
        // Without idling, the click's fragment transaction may still be pending, and
        // currentFragment and visibility would be stale.
        AppLaunch.idle();
        assertTrue(shown.isInstance(main.currentFragment));
        assertTrue(main.currentFragment.isVisible());
        assertTrue(tab.findViewById(R.id.l1111lLll11llL).isSelected());
        // Counting every visible fragment in the manager catches a show without a matching hide;
        // exactly one may be visible after any tab switch.
        int visible = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                visible++;
            }
        }
        assertEquals(1, visible);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        WebViewActivity main = (WebViewActivity) AppLaunch.start();
        // The first back press only shows the string mmMmMmMmMmMnmmMmMmM as a toast and keeps the
        // activity open. The second press follows at once, well inside the window the test name
        // gives, and finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(main.getString(R.string.mmMmMmMmMmMnmmMmMmM), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
