/*
 * Switches an activity between portrait, landscape and reverse landscape for a GSY video player,
 * driven by device sensor angles and by fullscreen button taps, and keeps the player's fullscreen
 * button icon matching. An OrientationEventListener started in the constructor maps each angle to
 * one of three target states and requests that orientation unless rotation is blocked.
 * toggleFullscreen and exitFullscreen change the orientation directly and set manualTrigger. The
 * listener then waits until the device is physically turned to match before it follows the sensor
 * again. orientationState, manualTrigger, overrideFlag and fromLandscape are shared by both paths
 * and also exposed through setters.
 */
package com.calsazo.calsazo.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationController {
    /**
     * Codes stored in orientationState: 0 is stored whenever portrait is requested, 1 for
     * landscape and 2 for reverse landscape. exitFullscreen treats any value above 0 as a
     * landscape state.
     */
    private static final int ORIENTATION_LANDSCAPE = 0;
    private static final int ORIENTATION_PORTRAIT = 1;
    private static final int ORIENTATION_REVERSE = 2;

    /**
     * 请求的旋转角度
     */
    private int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**
     * 记录旋转方向状态
     */
    private int orientationState = ORIENTATION_LANDSCAPE;
    /**
     * 触发条件: true-点击按钮 false-根据orientationState 的值切换   默认false
     */
    private boolean manualTrigger = false;
    /**
     * 是否可以旋转方向  平时为false   倒过来手动旋转的时候，如果以前是横屏 设置为true
     */
    private boolean overrideFlag = false;

    /**
     * 记录前一次的横竖屏旋转模式
     */
    private boolean fromLandscape;
    /**
     * 是否开启横竖屏旋转 默认开启
     */
    private boolean enabled = true;
    /**
     * 是否跟随系统设置旋转 默认跟随
     */
    private boolean followSystemRotation = true;
    /**
     * 是否锁定横竖屏旋转 默认不锁定
     */
    private boolean rotationLocked = false;


    /**
     * Used inside the sensor callback to read the auto-rotate setting and to request orientations.
     */
    private Activity activity;
    private GSYBaseVideoPlayer videoPlayer;
    /**
     * Created once in the constructor; setEnabled and disableOrientationListener only switch it on
     * and off.
     */
    private OrientationEventListener orientationListener;


    public OrientationController(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
        initOrientationListener();
    }

    private void initOrientationListener() {
        orientationListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                // The system auto-rotate setting is read on every callback. With auto-rotate off
                // and followSystemRotation true, sensor changes are ignored; with
                // followSystemRotation false the screen rotates anyway.
                final boolean isFlipOpen = Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
                if (!isFlipOpen && followSystemRotation) {
                    return;
                }

                // The sensor never rotates a video that the player shows as vertical fullscreen.
                if (videoPlayer != null && videoPlayer.isVerticalFullByVideoSize()) {
                    //If it is vertical full screen,the listener is not triggered.
                    return;
                }

                if (rotationLocked) {
                    return;
                }

                // Angles 0–30 and 330–359 count as portrait. OrientationEventListener reports -1
                // when the device lies flat, and -1 falls in none of the three ranges, so it is
                // ignored, as are 95–229 and 311–329.
                if ((orientation >= 0 && orientation <= 30) || orientation >= 330) {//竖屏

                    if (manualTrigger) {
                        // After a manual change, the sensor only clears manualTrigger here if the
                        // state is already 0 or overrideFlag is set; otherwise the manual
                        // orientation is kept. Example: tap to landscape (state 1, overrideFlag
                        // false) while holding the phone upright, and readings near 0° return
                        // without rotating back.
                        if (orientationState <= 0 || overrideFlag) {
                            // After this, the next manual switch to landscape is accepted by a
                            // reading in either landscape range, not only the range matching its
                            // state.
                            fromLandscape = true;
                            manualTrigger = false;
                            orientationState = ORIENTATION_LANDSCAPE;
                        } else {
                            return;
                        }
                    } else {
                        // Without a manual trigger, portrait is requested only when the state
                        // changes, so a run of readings in the same range causes one request, not
                        // one per callback.
                        if (orientationState > 0) {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                            activity.setRequestedOrientation(requestedOrientation);
                            // The icon follows the player's own fullscreen flag: shrink while the
                            // player is still fullscreen, enlarge otherwise.
                            if (null != videoPlayer.getFullscreenButton()) {
                                if (videoPlayer.isIfCurrentIsFullscreen()) {
                                    videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getShrinkImageRes());
                                } else {
                                    videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getEnlargeImageRes());
                                }
                            }
                            orientationState = ORIENTATION_LANDSCAPE;
                            manualTrigger = false;
                        }
                    }

                } else if (orientation >= 230 && orientation <= 310) {//向左旋转

                    if (manualTrigger) {
                        // Accepts the manual landscape when the state is already 1 or
                        // fromLandscape is set. Setting overrideFlag lets a later portrait reading
                        // clear a pending manual trigger even when the state is not 0.
                        if (orientationState == ORIENTATION_PORTRAIT || fromLandscape) {
                            overrideFlag = true;
                            manualTrigger = false;
                            orientationState = ORIENTATION_PORTRAIT;
                        } else {
                            return;
                        }
                    } else {
                        // Landscape is requested once per state change, and the shrink icon is
                        // always shown.
                        if (orientationState != ORIENTATION_PORTRAIT) {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                            activity.setRequestedOrientation(requestedOrientation);
                            if (null != videoPlayer.getFullscreenButton()) {
                                videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getShrinkImageRes());
                            }
                            orientationState = ORIENTATION_PORTRAIT;
                            manualTrigger = false;
                        }
                    }

                } else if (orientation > 30 && orientation < 95) {//向右旋转

                    if (manualTrigger) {
                        // Same rule as the landscape range, but for reverse landscape (state 2).
                        if (orientationState == ORIENTATION_REVERSE || fromLandscape) {
                            overrideFlag = true;
                            manualTrigger = false;
                            orientationState = ORIENTATION_REVERSE;
                        } else {
                            return;
                        }
                    } else {
                        if (orientationState != ORIENTATION_REVERSE) {
                            // The field records SCREEN_ORIENTATION_LANDSCAPE while the activity is
                            // asked for SCREEN_ORIENTATION_REVERSE_LANDSCAPE, so
                            // getRequestedOrientation() reports plain landscape in this case.
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            if (null != videoPlayer.getFullscreenButton()) {
                                videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getShrinkImageRes());
                            }
                            orientationState = ORIENTATION_REVERSE;
                            manualTrigger = false;
                        }
                    }

                }
            }
        };
        // Enabling here means callbacks can arrive as soon as construction finishes.
        orientationListener.enable();
    }

    public void toggleFullscreen() {
        // In state 0, a video shown as vertical fullscreen is left alone by the button as well as
        // by the sensor.
        if (orientationState == ORIENTATION_LANDSCAPE && videoPlayer != null && videoPlayer.isVerticalFullByVideoSize()) {
            return;
        }
        // Set before rotating, so the sensor listener does not undo the manual change at once.
        manualTrigger = true;
        if (orientationState == ORIENTATION_LANDSCAPE) {
            //已是反向横屏时保持反向横屏
            if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
            activity.setRequestedOrientation(requestedOrientation);
            if (null != videoPlayer.getFullscreenButton()) {
                videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getShrinkImageRes());
            }
            // Landscape is stored as state 1 even when reverse landscape was kept. overrideFlag is
            // cleared, so portrait readings are ignored until the device is turned into a
            // landscape range.
            orientationState = ORIENTATION_PORTRAIT;
            overrideFlag = false;
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            activity.setRequestedOrientation(requestedOrientation);
            if (null != videoPlayer.getFullscreenButton()) {
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getShrinkImageRes());
                } else {
                    videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getEnlargeImageRes());
                }
            }
            orientationState = ORIENTATION_LANDSCAPE;
            // With fromLandscape cleared, the sensor accepts the next manual landscape only in the
            // 230–310 range (state 1), not in the reverse range.
            fromLandscape = false;
        }
    }

    public int exitFullscreen() {
        // Returns 500 when it had to go back to portrait and 0 when the state was already 0.
        // Unlike toggleFullscreen, it always shows the enlarge icon and checks videoPlayer for
        // null.
        if (orientationState > 0) {
            manualTrigger = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (videoPlayer != null && null != videoPlayer.getFullscreenButton()) {
                videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getEnlargeImageRes());
            }
            orientationState = ORIENTATION_LANDSCAPE;
            fromLandscape = false;
            return 500;
        }
        return 0;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Only the sensor listener is switched on or off; the callback itself never reads enabled.
        if (this.enabled) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    public void disableOrientationListener() {
        // Turns the sensor off without changing enabled, so getEnabled() can still report true
        // afterwards.
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }


    public boolean getManualTrigger() { return manualTrigger; }

    /**
     * These setters write the shared state directly, so they change what the next sensor reading
     * or button tap does.
     */
    public void setManualTrigger(boolean manualTrigger) {
        this.manualTrigger = manualTrigger;
    }

    public boolean getOverrideFlag() {
        return overrideFlag;
    }

    public void setOverrideFlag(boolean overrideFlag) {
        this.overrideFlag = overrideFlag;
    }

    public int getOrientationState() {
        return orientationState;
    }

    public void setOrientationState(int orientationState) {
        this.orientationState = orientationState;
    }

    public boolean getFromLandscape() {
        return fromLandscape;
    }

    public void setFromLandscape(boolean fromLandscape) {
        this.fromLandscape = fromLandscape;
    }

    public int getRequestedOrientation() {
        return requestedOrientation;
    }

    public void setRequestedOrientation(int requestedOrientation) {
        this.requestedOrientation = requestedOrientation;
    }

    public boolean getFollowSystemRotation() {
        return followSystemRotation;
    }

    /**
     * With false, the screen follows the sensor even when system auto-rotate is off.
     */
    public void setFollowSystemRotation(boolean followSystemRotation) {
        this.followSystemRotation = followSystemRotation;
    }

    public boolean getRotationLocked() {
        return rotationLocked;
    }

    /**
     * While true, every sensor reading is ignored, but button taps still rotate.
     */
    public void setRotationLocked(boolean rotationLocked) {
        this.rotationLocked = rotationLocked;
    }
}
