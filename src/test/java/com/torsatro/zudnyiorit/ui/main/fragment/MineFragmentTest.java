/*
 * Checks the Mine tab of the launcher's main screen: it shows a numeric user id, and each of five
 * rows starts its own screen. The three arrays run in parallel, so row i must start an activity of
 * class screens[i] whose host_container holds pages[i]; a null page skips that content check. Two
 * rows lead to the same activity class with a FontFragment.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query.SolitaireActivity;
import com.qiniu.pili.droid.streaming.screen.ScreenCaptureRequestActivity;
import com.sigmob.sdk.base.common.AdActivity;
import com.torsatro.zudnyiorit.AppLaunch;
import com.torsatro.zudnyiorit.R;

import cn.veltelio.WebViewActivity;

import io.rong.push.notification.RongBridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void showsARandomUserIdAndEachRowOpensItsScreen() {
        WebViewActivity main = (WebViewActivity) AppLaunch.start();
        View view = AppLaunch.tab(main, main.mineTabView);

        // the id's prefix is a hidden string (empty): the id is 8 to 10 random digits
        String userId = ((TextView) view.findViewById(R.id.oOooOoOOooOooOoOO)).getText().toString();
        // The id itself is passed as the failure message, so a mismatch shows the text that was
        // read.
        assertTrue(userId, userId.matches("[0-9]{8,10}"));

        int[] rows = {R.id.l1lL1lL111lLlL1lL, R.id.llLlL1lLllL11lLl, R.id.nmmmmnmnnNnNmn,
                R.id.nnNnnmnNmnmnNnn, R.id.mmMmMmMmmnmMmMmMmMm};
        Class<?>[] screens = {RongBridgeActivity.class, AdActivity.class, ScreenCaptureRequestActivity.class,
                ScreenCaptureRequestActivity.class, SolitaireActivity.class};
        Class<?>[] pages = {MainFragment.class, InfoFragment.class, FontFragment.class, FontFragment.class, null};
        for (int i = 0; i < rows.length; i++) {
            view.findViewById(rows[i]).performClick();
            // All rows are clicked on the same tab view, and each click's started activity is
            // taken right after it, so rows and screens stay paired by index.
            Activity screen = AppLaunch.next(main);
            assertEquals(screens[i], screen.getClass());
            if (pages[i] != null) {
                assertTrue(pages[i].isInstance(((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.host_container)));
            }
        }
    }
}
