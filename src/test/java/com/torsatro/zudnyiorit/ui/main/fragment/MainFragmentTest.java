/*
 * Checks the screen behind the first Mine row. Its tips list must mirror the power-saving tips
 * from ContentRepository, and two clickable views must open their own screens. The test reads the
 * tips straight from the repository, requires each to have a title and content, then compares the
 * count and the first row's title with the RecyclerView. After each click AppLaunch.next returns
 * the activity that was started, whose host_container fragment is then checked.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mbridge.msdk.activity.MBCommonActivity;
import com.torsatro.zudnyiorit.AppLaunch;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.PowerSavingBean;
import com.umeng.socialize.douyin.DYCallbackActivity;

import io.rong.push.notification.RongBridgeActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ContentRepository;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    @Test
    public void showsTheDataFilesTipsAndItsImagesOpenTheirScreens() {
        RongBridgeActivity screen = (RongBridgeActivity) AppLaunch.mineRow(R.id.l1lL1lL111lLlL1lL);

        // the tips list shows the data file's tips
        List<PowerSavingBean> tips = ContentRepository.Companion.getContent().getPowerSavingTips();
        assertFalse(tips.isEmpty());
        for (PowerSavingBean tip : tips) {
            assertFalse(tip.getTitle().isEmpty() || tip.getContent().isEmpty());
        }
        RecyclerView list = screen.findViewById(R.id.oOooooOoOoOOoOoOoOo);
        assertEquals(tips.size(), list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // needs the first row on screen once the activity is shown.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals(tips.get(0).getTitle(), ((TextView) first.itemView.findViewById(R.id.l1lL1lLl1lLl1lL)).getText().toString());

        screen.findViewById(R.id.i1iIiIi1iIiiI1iiI).performClick();
        MBCommonActivity moreAppsScreen = (MBCommonActivity) AppLaunch.next(screen);
        // This entry opens the more-apps screen that hosts VestJumpAppFragment.
        assertTrue(moreAppsScreen.getSupportFragmentManager().findFragmentById(R.id.host_container) instanceof VestJumpAppFragment);

        screen.findViewById(R.id.mmMmMnmMnmMmM).performClick();
        DYCallbackActivity danceScreen = (DYCallbackActivity) AppLaunch.next(screen);
        // This entry opens the dance screen that hosts MainDanceFragment.
        assertTrue(danceScreen.getSupportFragmentManager().findFragmentById(R.id.host_container) instanceof MainDanceFragment);
    }
}
