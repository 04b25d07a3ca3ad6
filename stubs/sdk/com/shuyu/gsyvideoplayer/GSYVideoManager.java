/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (the library plays through a native renderer that cannot
 * run here): keeps the player options it is given and releases the player that was set up last.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private GSYVideoView current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public static void releaseAllVideos() {
        if (INSTANCE.current != null) {
            INSTANCE.current.release();
            INSTANCE.current = null;
        }
    }

    /**
     * The options are only kept in this stub; the library hands them to its player when preparing.
     */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public void setCurrent(GSYVideoView view) {
        current = view;
    }
}
