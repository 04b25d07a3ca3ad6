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
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context, (AttributeSet) null);
        mIfCurrentIsFullscreen = fullFlag;
    }

    /** The layout a player subclass names; this stand-in draws its own controls and inflates none. */
    public int getLayoutId() {
        return 0;
    }

    /** Sets the start button's image for the current state; the stand-in has no start button of its own. */
    protected void updateStartImage() {
    }

    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (actionBar && context instanceof AppCompatActivity && ((AppCompatActivity) context).getSupportActionBar() != null) {
            ((AppCompatActivity) context).getSupportActionBar().hide();
        }
        if (statusBar && context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // This stub marks this same player fullscreen and returns it; the library builds a second
        // fullscreen player in the window's content view and returns that one.
        mIfCurrentIsFullscreen = true;
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }
}
