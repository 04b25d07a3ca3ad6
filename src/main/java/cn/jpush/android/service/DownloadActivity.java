/*
 * Plays a video whose URL and title come from a DanceBean passed in the launching Intent. onCreate
 * first installs an IJK-based player implementation and option list on the shared GSYVideoManager,
 * then binds the StandardGSYVideoPlayer view, sets it up, wires the fullscreen and back buttons,
 * and starts playback. The videoPlayer field, assigned in onCreate, is read by every later
 * callback, so those callbacks depend on onCreate having run. Lifecycle methods pause and resume
 * playback, and onDestroy releases all videos held by the manager.
 */
package cn.jpush.android.service;

import android.os.Bundle;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.DanceBean;
import com.umeng.message.UmengNotifyClickActivity;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadActivity extends UmengNotifyClickActivity {
    @NotNull
    public static final DownloadActivity$Companion companion = new DownloadActivity$Companion(null);
    /**
     * Stays null until onCreate assigns it; each reader checks for null and throws an
     * uninitialized-property exception rather than a NullPointerException.
     */
    public StandardGSYVideoPlayer videoPlayer;

    public static String xorDecode(byte[] bytes, byte[] key) {
        byte[] result = xorBytes(bytes, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    /**
     * Reached through the fullscreen button listener that onCreate sets, and opens the player in
     * window fullscreen with both flag arguments set to true.
     */
    public static final void onFullscreenClick(DownloadActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, xorDecode(new byte[]{}, new byte[]{}));
        StandardGSYVideoPlayer player = activity.videoPlayer;
        if (player == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            player = null;
        }
        player.startWindowFullscreen(activity, true, true);
    }

    /* XORs the data in place with the key, repeating the key as needed. */
    public static byte[] xorBytes(byte[] bytes, byte[] key) {
        int length = bytes.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < length) {
            if (k >= keyLength) {
                k = 0;
            }
            bytes[i] ^= key[k];
            i++;
            k++;
        }
        return bytes;
    }

    public final DanceBean getDanceBean() {
        // Reads the extra written by the companion's launch; the not-null check throws if it is
        // missing, and the cast fails if it holds another type. onCreate calls this twice, reading
        // the Intent each time.
        Serializable dance = getIntent().getSerializableExtra(xorDecode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(dance, xorDecode(new byte[]{}, new byte[]{}));
        return (DanceBean) dance;
    }

    public final void initOptionList() {
        // Sets the player implementation globally through PlayerFactory, so it affects every GSY
        // player in the process, not only this screen.
        PlayerFactory.setPlayManager(IjkPlayerManager.class);
        List<VideoOptionModel> options = new ArrayList<>();
        // Each entry pairs an int, an option name and a value that is either an int or a decoded
        // string.
        options.add(new VideoOptionModel(4, xorDecode(new byte[]{}, new byte[]{}), 1));
        options.add(new VideoOptionModel(1, xorDecode(new byte[]{}, new byte[]{}), 200));
        options.add(new VideoOptionModel(1, xorDecode(new byte[]{}, new byte[]{}), 1));
        options.add(new VideoOptionModel(4, xorDecode(new byte[]{}, new byte[]{}), 0));
        options.add(new VideoOptionModel(4, xorDecode(new byte[]{}, new byte[]{}), 120));
        options.add(new VideoOptionModel(4, xorDecode(new byte[]{}, new byte[]{}), 1));
        options.add(new VideoOptionModel(2, xorDecode(new byte[]{}, new byte[]{}), 48));
        options.add(new VideoOptionModel(4, xorDecode(new byte[]{}, new byte[]{}), 0));
        options.add(new VideoOptionModel(4, xorDecode(new byte[]{}, new byte[]{}), 2));
        options.add(new VideoOptionModel(4, xorDecode(new byte[]{}, new byte[]{}), 30));
        options.add(new VideoOptionModel(4, xorDecode(new byte[]{}, new byte[]{}), 1));
        options.add(new VideoOptionModel(1, xorDecode(new byte[]{}, new byte[]{}), xorDecode(new byte[]{}, new byte[]{})));
        options.add(new VideoOptionModel(1, xorDecode(new byte[]{}, new byte[]{}), xorDecode(new byte[]{}, new byte[]{})));
        options.add(new VideoOptionModel(1, xorDecode(new byte[]{}, new byte[]{}), 100));
        options.add(new VideoOptionModel(4, xorDecode(new byte[]{}, new byte[]{}), 1));
        options.add(new VideoOptionModel(4, xorDecode(new byte[]{}, new byte[]{}), 0));
        // The list goes to the shared manager instance, and it has to be in place before onCreate
        // calls setUp and startPlayLogic.
        GSYVideoManager.instance().setOptionModelList(options);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the player's callback is cleared so it no longer
        // reports events to this finishing activity.
        super.onBackPressed();
        GSYVideoView player = this.videoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            player = null;
        }
        player.setVideoAllCallBack(null);
    }

    /**
     * Bound to the iv_back view in onCreate, and it just finishes the activity.
     */
    public static final void onBackClick(DownloadActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, xorDecode(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain both video_player and iv_back, because onCreate looks each of
        // them up.
        setContentView(R.layout.activity_download);
        // Runs before the view is set up so the player options and implementation apply to this
        // playback.
        initOptionList();
        View playerView = findViewById(R.id.video_player);
        // Throws if video_player is absent, and the cast below then fails if the view is not a
        // StandardGSYVideoPlayer.
        Intrinsics.checkNotNull(playerView, xorDecode(new byte[]{}, new byte[]{}));
        StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) playerView;
        this.videoPlayer = player;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            player = null;
        }
        // The boolean argument is setUp's cache-with-play flag.
        player.setUp(getDanceBean().getVideoUrl(), true, getDanceBean().getTitle());
        player = this.videoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            player = null;
        }
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onFullscreenClick(DownloadActivity.this, view);
            }
        });
        player = this.videoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            player = null;
        }
        // The player's built-in back button is hidden; iv_back provides the back action instead.
        player.getBackButton().setVisibility(View.GONE);
        player = this.videoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            player = null;
        }
        // Turns on the player's touch gestures.
        player.setIsTouchWiget(true);
        player = this.videoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            player = null;
        }
        // Playback begins only after options, source and buttons are all configured.
        player.startPlayLogic();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackClick(DownloadActivity.this, view);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoView player = this.videoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            player = null;
        }
        // Pauses playback whenever the screen leaves the foreground.
        player.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoView player = this.videoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            player = null;
        }
        // Resumes the paused playback when the screen returns.
        player.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the videos held by the shared manager, the same singleton that initOptionList
        // configured.
        GSYVideoManager.releaseAllVideos();
    }
}
