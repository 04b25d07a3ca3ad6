package com.torsatro.zudnyiorit.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query.SolitaireActivity;
import com.qiniu.pili.droid.streaming.screen.ScreenCaptureRequestActivity;
import com.sigmob.sdk.base.common.AdActivity;
import com.torsatro.zudnyiorit.R;
import com.umeng.message.UmengNotifyClickActivity;

import io.rong.push.notification.RongBridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void showsARandomUserIdAndEachRowOpensItsScreen() {
        UmengNotifyClickActivity host = Robolectric.buildActivity(UmengNotifyClickActivity.class).setup().get();
        MineFragment mine = MineFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        View view = mine.requireView();

        // the id's prefix is a hidden string (empty): the id is 8 to 10 random digits
        String userId = ((TextView) view.findViewById(R.id.oOooOoOOooOooOoOO)).getText().toString();
        assertTrue(userId, userId.matches("[0-9]{8,10}"));

        int[] rows = {R.id.l1lL1lL111lLlL1lL, R.id.llLlL1lLllL11lLl, R.id.nmmmmnmnnNnNmn,
                R.id.nnNnnmnNmnmnNnn, R.id.mmMmMmMmmnmMmMmMmMm};
        Class<?>[] screens = {RongBridgeActivity.class, AdActivity.class, ScreenCaptureRequestActivity.class,
                ScreenCaptureRequestActivity.class, SolitaireActivity.class};
        Class<?>[] pages = {MainFragment.class, InfoFragment.class, FontFragment.class, FontFragment.class, null};
        for (int i = 0; i < rows.length; i++) {
            view.findViewById(rows[i]).performClick();
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            FragmentActivity screen = Robolectric.buildActivity(screens[i].asSubclass(FragmentActivity.class), started)
                    .setup().get();
            if (pages[i] != null) {
                assertTrue(pages[i].isInstance(screen.getSupportFragmentManager().findFragmentById(R.id.host_container)));
            }
        }
    }
}
