/*
 * Stand-in for GSYVideoPlayer's GSYVideoControlView: the back and fullscreen buttons over the video.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

public abstract class GSYVideoControlView extends GSYVideoView {
    protected final ImageView mBackButton;
    protected final ImageView mFullscreenButton;
    protected boolean mIsTouchWiget = true;
    /** The start/pause button a player layout gives; the stand-in's own controls have none. */
    protected View mStartButton;

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both buttons are plain colour squares added in code; the library finds its buttons in
        // the inflated player layout.
        mBackButton = addButton(context, Gravity.TOP | Gravity.START, Color.LTGRAY);
        mFullscreenButton = addButton(context, Gravity.BOTTOM | Gravity.END, Color.WHITE);
    }

    private ImageView addButton(Context context, int gravity, int color) {
        ImageView button = new ImageView(context);
        button.setImageDrawable(new ColorDrawable(color));
        button.setPadding(24, 24, 24, 24);
        addView(button, new LayoutParams(96, 96, gravity));
        return button;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }
}
