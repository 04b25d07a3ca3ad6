/*
 * Stand-in for GSYVideoPlayer's PlayerFactory: remembers which player kernel the app chose.
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager;

    /**
     * Only stored; nothing here creates a player from it.
     */
    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
