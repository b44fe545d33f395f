// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener (no registry serves GSYVideoPlayer).
package com.shuyu.gsyvideoplayer.listener;

/**
 * Told of the playing progress (percent played, percent buffered, position and duration in ms).
 */
public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
