// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoADManager (no registry serves GSYVideoPlayer).
package com.shuyu.gsyvideoplayer;

/**
 * The manager of advertisement videos. No advertisement player is made through it here, so
 * there is never one to release.
 */
public final class GSYVideoADManager {

    private GSYVideoADManager() {
    }

    public static void releaseAllVideos() {
    }
}
