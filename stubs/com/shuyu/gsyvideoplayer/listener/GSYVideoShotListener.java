// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener (no registry serves GSYVideoPlayer).
package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

/**
 * Receives a frame taken from the playing video.
 */
public interface GSYVideoShotListener {
    void getBitmap(Bitmap bitmap);
}
