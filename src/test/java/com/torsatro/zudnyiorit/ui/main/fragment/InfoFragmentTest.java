/*
 * Checks the news screen. Its channel tabs come from the answer of the ad SDK's
 * CpuChannelListManager, each tab selects a ViewPager page holding a NewsFragment for its channel
 * id, the tabs come back after the hosting fragment is detached and reattached, and a help icon
 * opens an InfoDialog. Every test opens the screen through openNews. The fragment in
 * host_container owns the pager's pages through its child fragment manager, which is where the
 * pages are looked up.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.baidu.mobads.sdk.api.CpuChannelResponse;
import com.google.android.material.tabs.TabLayout;
import com.sigmob.sdk.base.common.AdActivity;
import com.torsatro.zudnyiorit.AppLaunch;
import com.torsatro.zudnyiorit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.InfoDialog;

@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {

    private AdActivity openNews() {
        return (AdActivity) AppLaunch.mineRow(R.id.llLlL1lLllL11lLl);
    }

    @Test
    public void channelTabsComeFromTheSdkAnswer() {
        List<CpuChannelResponse> answer = new ArrayList<>();
        // The test asks the same SDK for the list, with the same empty arguments, to learn what
        // the screen should show; the listener must have run before the check at 169, or answer
        // stays empty and that check fails.
        new CpuChannelListManager(RuntimeEnvironment.getApplication(), new CpuChannelListManager.CpuChannelListListener() {
            @Override public void onChannelListLoaded(List<CpuChannelResponse> list) { answer.addAll(list); }
            @Override public void onChannelListError(String message, int code) { }
        }).loadChannelList("", "");
        AdActivity activity = openNews();

        TabLayout tabs = activity.findViewById(R.id.mmMmMnmMmMmmMmmm);
        ViewPager pager = activity.findViewById(R.id.l1lLllllLlL11llL);
        assertTrue(answer.size() > 1);
        // Tab count, tab order and tab text must all match the SDK's list one to one.
        assertEquals(answer.size(), tabs.getTabCount());
        Fragment info = activity.getSupportFragmentManager().findFragmentById(R.id.host_container);
        for (int i = 0; i < answer.size(); i++) {
            assertEquals(answer.get(i).getChannelName(), tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            // Selecting a tab only takes effect once the main looper is idled, and only then are
            // the pager position and its page fragment checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position,
            // so this finds the page created for tab i.
            Fragment page = info.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + i);
            assertTrue(page instanceof NewsFragment);
            // Each page shows its channel id as text, which proves that page i was built for
            // channel i and not merely that a page exists.
            assertEquals(String.valueOf(answer.get(i).getChannelId()),
                    ((TextView) page.requireView().findViewById(R.id.news_channel_id)).getText().toString());
        }
    }

    @Test
    public void channelTabsComeBackWhenThePageIsRebuilt() {
        AdActivity activity = openNews();
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment info = manager.findFragmentById(R.id.host_container);
        // Detach and attach tear down the fragment's view and build it again while the fragment
        // instance survives, so the tabs must be rebuilt along with the view and not only on first
        // creation.
        manager.beginTransaction().detach(info).commitNow();
        manager.beginTransaction().attach(info).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.mmMmMnmMmMmmMmmm);
        assertTrue(tabs.getTabCount() > 1);
        // Comparing the tab count with the adapter count keeps tabs and pages in step after the
        // rebuild.
        assertEquals(tabs.getTabCount(), ((ViewPager) activity.findViewById(R.id.l1lLllllLlL11llL)).getAdapter().getCount());
    }

    @Test
    public void helpIconOpensInfoDialog() {
        AdActivity activity = openNews();
        activity.findViewById(R.id.nnNnNnmnNmnNnnNn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InfoDialog);
        assertTrue(dialog.isShowing());
        // The dialog's own close view dismisses it.
        dialog.findViewById(R.id.news_help_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
