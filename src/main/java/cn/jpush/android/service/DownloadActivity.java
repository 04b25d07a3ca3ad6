package cn.jpush.android.service;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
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
    public StandardGSYVideoPlayer videoPlayer;

    public static String xorDecode(byte[] bytes, byte[] key) {
        byte[] result = xorBytes(bytes, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    public static final void onFullscreenClick(DownloadActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, xorDecode(new byte[]{}, new byte[]{}));
        StandardGSYVideoPlayer standardGSYVideoPlayer = this$0.videoPlayer;
        if (standardGSYVideoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            standardGSYVideoPlayer = null;
        }
        standardGSYVideoPlayer.startWindowFullscreen(this$0, true, true);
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
        Serializable serializableExtra = getIntent().getSerializableExtra(xorDecode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(serializableExtra, xorDecode(new byte[]{}, new byte[]{}));
        return (DanceBean) serializableExtra;
    }

    public final void initOptionList() {
        PlayerFactory.setPlayManager(IjkPlayerManager.class);
        List<VideoOptionModel> options = new ArrayList<>();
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
        GSYVideoManager.instance().setOptionModelList(options);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        GSYVideoView videoPlayerControl = this.videoPlayer;
        if (videoPlayerControl == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            videoPlayerControl = null;
        }
        videoPlayerControl.setVideoAllCallBack(null);
    }

    public static final void onBackClick(DownloadActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, xorDecode(new byte[]{}, new byte[]{}));
        this$0.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        initOptionList();
        View findViewById = findViewById(R.id.video_player);
        Intrinsics.checkNotNull(findViewById, xorDecode(new byte[]{}, new byte[]{}));
        StandardGSYVideoPlayer standardGSYVideoPlayer = (StandardGSYVideoPlayer) findViewById;
        this.videoPlayer = standardGSYVideoPlayer;
        StandardGSYVideoPlayer standardGSYVideoPlayer2 = null;
        if (standardGSYVideoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            standardGSYVideoPlayer = null;
        }
        standardGSYVideoPlayer.setUp(getDanceBean().getVideoUrl(), true, getDanceBean().getTitle());
        GSYVideoControlView standardGSYVideoPlayer3 = this.videoPlayer;
        if (standardGSYVideoPlayer3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            standardGSYVideoPlayer3 = null;
        }
        standardGSYVideoPlayer3.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onFullscreenClick(DownloadActivity.this, view);
            }
        });
        GSYVideoControlView standardGSYVideoPlayer4 = this.videoPlayer;
        if (standardGSYVideoPlayer4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            standardGSYVideoPlayer4 = null;
        }
        standardGSYVideoPlayer4.getBackButton().setVisibility(8);
        GSYVideoControlView standardGSYVideoPlayer5 = this.videoPlayer;
        if (standardGSYVideoPlayer5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            standardGSYVideoPlayer5 = null;
        }
        standardGSYVideoPlayer5.setIsTouchWiget(true);
        StandardGSYVideoPlayer standardGSYVideoPlayer6 = this.videoPlayer;
        if (standardGSYVideoPlayer6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
        } else {
            standardGSYVideoPlayer2 = standardGSYVideoPlayer6;
        }
        standardGSYVideoPlayer2.startPlayLogic();
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackClick(DownloadActivity.this, view);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoView videoPlayerControl = this.videoPlayer;
        if (videoPlayerControl == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            videoPlayerControl = null;
        }
        videoPlayerControl.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoView videoPlayerControl = this.videoPlayer;
        if (videoPlayerControl == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            videoPlayerControl = null;
        }
        videoPlayerControl.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
