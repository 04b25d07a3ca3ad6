/*
 * Stand-in for GSYVideoPlayer's IjkPlayerManager, the native IJK kernel; here only the name the app chooses.
 */
package com.shuyu.gsyvideoplayer.player;

/**
 * Empty in this stub, unlike the library's manager.
 */
public class IjkPlayerManager {
}
