// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.OrientationUtils (no registry serves GSYVideoPlayer).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Turns a video's activity between portrait and landscape: on a tap of the full-screen button,
 * back to portrait, and, while enabled, with the device.
 */
public class OrientationUtils {
    private final Activity activity;
    private final GSYBaseVideoPlayer videoPlayer;
    private final OrientationEventListener orientationEventListener;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
        orientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                // This stub turns the activity with the device whenever the listener is enabled.
                // The library's OrientationUtils also skips turning when the system's auto-rotate
                // setting is off.
                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                if ((rotation >= 0 && rotation <= 30) || rotation >= 330) {
                    if (screenType != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        turn(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                } else if (rotation >= 230 && rotation <= 310) {
                    if (screenType != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        turn(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } else if (rotation >= 50 && rotation <= 130) {
                    if (screenType != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        turn(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                }
            }
        };
        orientationEventListener.enable();
    }

    private void turn(int type) {
        screenType = type;
        activity.setRequestedOrientation(type);
        if (videoPlayer.getFullscreenButton() != null) {
            videoPlayer.getFullscreenButton().setImageResource(type == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    ? videoPlayer.getEnlargeImageRes() : videoPlayer.getShrinkImageRes());
        }
    }

    /** Turns to landscape from portrait, and back. */
    public void resolveByClick() {
        turn(screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Turns back to portrait; returns 0 if it was portrait already, else the turn's delay. */
    public int backToProtVideo() {
        if (screenType != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            turn(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return 500;
        }
        return 0;
    }

    /** Whether the activity follows the device's rotation. */
    public void setEnable(boolean enable) {
        if (enable) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }

    public void releaseListener() {
        orientationEventListener.disable();
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }
}
