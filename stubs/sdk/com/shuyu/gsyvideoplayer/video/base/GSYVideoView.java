/*
 * Stand-in for GSYVideoPlayer's GSYVideoView (the library renders video natively, which cannot run here):
 * a plain black view that keeps the URL, shows the title and keeps the playing state.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected final TextView mTitleTextView;
    protected String mUrl;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected VideoAllCallBack mVideoAllCallBack;

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setPadding(120, 24, 24, 24);
        addView(mTitleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitleTextView.setText(title);
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public void startPlayLogic() {
        GSYVideoManager.instance().setCurrent(this);
        // The state jumps straight to playing and nothing plays; the library first prepares the
        // URL and passes through a preparing state.
        mCurrentState = CURRENT_STATE_PLAYING;
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    /**
     * Only stored; nothing in this stub ever calls it, unlike the library.
     */
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public String getUrl() {
        return mUrl;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public int getCurrentState() {
        return mCurrentState;
    }
}
