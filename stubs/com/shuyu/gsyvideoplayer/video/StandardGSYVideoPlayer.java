/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the player view; fullscreen hides the window's
 * bars and marks the player fullscreen.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

public class StandardGSYVideoPlayer extends GSYVideoControlView {
    protected boolean mIfCurrentIsFullscreen;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (actionBar && context instanceof AppCompatActivity && ((AppCompatActivity) context).getSupportActionBar() != null) {
            ((AppCompatActivity) context).getSupportActionBar().hide();
        }
        if (statusBar && context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mIfCurrentIsFullscreen = true;
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }
}
