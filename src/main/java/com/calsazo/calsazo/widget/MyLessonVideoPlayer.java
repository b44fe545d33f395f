/*
 * Customizes the GSY standard video player for lessons by inflating its own layout and pulling an
 * error panel, a reload label and a completion label out of it. Getters expose these views so the
 * hosting screen can attach its own actions. Most UI-state overrides defer to the base player. The
 * additions are an error panel shown on failure, and controls kept hidden while playing or
 * buffering when the screen is locked. updateStartImage maps the current play state onto the start
 * button, whichever of two view types it is, and three public wrappers expose the base player's
 * start, pause and resume handling.
 */
package com.calsazo.calsazo.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.calsazo.calsazo.R;

import moe.codeest.enviews.ENPlayView;

public class MyLessonVideoPlayer extends StandardGSYVideoPlayer {
    protected RelativeLayout errorLayout;
    protected TextView reloadText;
    TextView completeText;

    public MyLessonVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyLessonVideoPlayer(Context context) {
        super(context);
    }

    public MyLessonVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The base player inflates this layout, so it must contain the rl_playererror, tv_reload
        // and tv_complete ids that init looks up; a missing id leaves the matching field null.
        return R.layout.lib_lesson_video_layout;
    }

    @Override
    protected void init(Context context) {
        // findViewById can only find the views below once super.init has set up the layout taken
        // from getLayoutId, so this call must come first.
        super.init(context);
        errorLayout = (RelativeLayout) findViewById(R.id.rl_playererror);
        reloadText = (TextView) findViewById(R.id.tv_reload);
        completeText = (TextView) findViewById(R.id.tv_complete);
    }

    public void setProgressBarEnabled(boolean enable) {
        // mProgressBar comes from the base player's layout and may be absent, hence the null
        // check; a disabled seek bar ignores touch input.
        if (mProgressBar != null) {
            mProgressBar.setEnabled(enable);
        }
    }

    public RelativeLayout getRl_playererror() {
        return errorLayout;
    }

    public TextView getTv_reload() {
        return reloadText;
    }

    public TextView getTv_complete() {
        return completeText;
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        // On error the start button is hidden and the error panel, with its reload label, takes
        // its place; nothing in this class hides the panel again, so the host has to do that when
        // it reloads.
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(errorLayout, VISIBLE);
    }


    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // With the screen lock on, the controls the base class just showed are hidden again, so a
        // locked player shows no controls while playing.
        if (getLockCurScreenState()) {
            hideAllWidget();
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        // Same rule as for playing: a locked screen keeps the controls hidden during buffering
        // too.
        if (getLockCurScreenState()) {
            hideAllWidget();
        }
    }

    @Override
    protected void updateStartImage() {
        // The start button may be the animated play/pause view or a plain image, depending on what
        // the layout supplies; each is given a playing and a not-playing look.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            // The morph between the play and pause shapes runs for 500 ms.
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // The plain image shows a pause icon while playing, an error drawable after a failure,
            // and a play icon in every other state, such as paused or complete.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.icon_lesson_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.icon_lesson_play);
            }
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            MyLessonVideoPlayer calsazoVideoPlayer = (MyLessonVideoPlayer) gsyBaseVideoPlayer;
        }
        return gsyBaseVideoPlayer;
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils, boolean isLand, boolean isFull) {
        super.onConfigurationChanged(activity, newConfig, orientationUtils, isLand, isFull);
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        MyLessonVideoPlayer sf = (MyLessonVideoPlayer) from;
        MyLessonVideoPlayer st = (MyLessonVideoPlayer) to;
    }

    /**
     * Lets a host trigger the same handling as tapping the start button, and pause or resume
     * through the base player's own pause and resume methods.
     */
    public void clickStart() {
        clickStartIcon();
    }

    public void pauseVideo() {
        onVideoPause();
    }

    public void resumeVideo() {
        onVideoResume();
    }
}
