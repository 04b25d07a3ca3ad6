/*
 * Exercises the screens that show dances: the Home category entry that opens VideoPreviewActivity,
 * the Video tab's grid, and the DownloadActivity player opened from a grid item. @Before points
 * the repository at the local dance server, and each test waits with waitUntil for network answers
 * to reach the views. videoTab is the shared start for the grid tests.
 */
package com.torsatro.zudnyiorit.dance;

import static com.torsatro.zudnyiorit.dance.DanceApiServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.service.DownloadActivity;
import cn.veltelio.WebViewActivity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.torsatro.zudnyiorit.AppLaunch;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.DanceBean;
import com.valratra.im.uikit.internal.preview.VideoPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

/** Home categories, the Video tab and the player, against the dance API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DanceScreensTest {

    @Before
    public void pointAtServer() throws Exception {
        DanceApiServer.pointAt("");
    }

    // the Video tab of the launcher's screen, with its grid filled
    private static WebViewActivity videoTab() throws Exception {
        WebViewActivity main = (WebViewActivity) AppLaunch.start();
        RecyclerView grid = AppLaunch.tab(main, main.videoTabView).findViewById(R.id.rv_videos);
        // More than one child is required because tappedDanceOpensThePlayerWithItsTitleAndUrl taps
        // child 1.
        waitUntil(() -> grid.getChildCount() > 1);
        return main;
    }

    @Test
    public void homeCategoryEntryListsTheServedDancesOncePerVideo() throws Exception {
        WebViewActivity main = (WebViewActivity) AppLaunch.start();
        // Clicks view oOOOoooOOooOOoooOo in the Home fragment; AppLaunch.next is expected to
        // return the activity that click started.
        main.currentFragment.requireView().findViewById(R.id.oOOOoooOOooOOoooOo).performClick();
        VideoPreviewActivity list = (VideoPreviewActivity) AppLaunch.next(main);
        waitUntil(() -> list.adapter.getItemCount() > 0);
        // three pages asked; the stand-in serves 12 dances, two of them the same video
        Set<String> urls = new HashSet<>();
        for (DanceBean dance : list.adapter.getData()) {
            urls.add(dance.getUrl());
        }
        // Twelve served dances less one repeated URL leaves 11 rows. 11 distinct URLs shows the
        // list keeps one row per video.
        assertEquals(11, list.adapter.getItemCount());
        assertEquals(11, urls.size());
        assertEquals("Morning square dance basics", list.adapter.getItem(0).getTitle());
    }

    @Test
    public void videoTabFillsItsGridAndShowsTheEmptyViewWhenTheServerRefuses() throws Exception {
        View tab = videoTab().currentFragment.requireView();
        RecyclerView grid = tab.findViewById(R.id.rv_videos);
        View empty = tab.findViewById(R.id.layout_empty);
        // All 12 served dances fill the grid, laid out two per row, and the empty view stays
        // hidden.
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, empty.getVisibility());

        // Under the gone/ path the server refuses, so clicking tv_tab_video reloads into a
        // failure.
        DanceApiServer.pointAt("gone/");
        tab.findViewById(R.id.tv_tab_video).performClick();
        // On failure the empty view is shown and the grid hidden, rather than a stale grid being
        // left up.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void tappedDanceOpensThePlayerWithItsTitleAndUrl() throws Exception {
        WebViewActivity main = videoTab();
        ((RecyclerView) main.currentFragment.requireView().findViewById(R.id.rv_videos)).getChildAt(1).performClick();
        // Robolectric only records the started intent, so DownloadActivity is built from it next
        // to check that the title and URL extras reach the player.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<DownloadActivity> controller = Robolectric.buildActivity(DownloadActivity.class, intent).setup();
        StandardGSYVideoPlayer player = controller.get().findViewById(R.id.video_player);
        assertEquals("Cha-cha first steps", player.getTitleTextView().getText().toString());
        // Only the path is checked, because the host and port come from the server started at run
        // time.
        assertTrue(player.getUrl().endsWith("/videos/cha-cha.mp4"));
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());

        player.getFullscreenButton().performClick();
        assertTrue(player.isIfCurrentIsFullscreen());
        // The player follows the activity lifecycle: pausing the activity pauses playback, and
        // resuming it plays again.
        controller.pause();
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.getCurrentState());
        controller.resume();
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        controller.get().findViewById(R.id.iv_back).performClick();
        assertTrue(controller.get().isFinishing());
    }
}
