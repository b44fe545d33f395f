// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer (no registry serves GSYVideoPlayer).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;

/**
 * A full video player: playing, controls and full screen, with frames taken from the video.
 */
public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands the frame on the surface to the listener; null when nothing is drawn yet. */
    public void taskShotPic(GSYVideoShotListener gsyVideoShotListener) {
        Bitmap bitmap = mTextureView != null && mTextureView.isAvailable() ? mTextureView.getBitmap() : null;
        gsyVideoShotListener.getBitmap(bitmap);
    }
}
