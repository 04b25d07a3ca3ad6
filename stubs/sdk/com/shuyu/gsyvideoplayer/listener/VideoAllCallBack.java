/*
 * Stand-in for GSYVideoPlayer's VideoAllCallBack; the app only clears it.
 */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Empty in this stub; the library's interface declares player event callbacks.
 */
public interface VideoAllCallBack {
}
