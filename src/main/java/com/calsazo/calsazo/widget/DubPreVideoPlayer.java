/*
 * Preview video player on the GSY standard player with its own layout and a separate play button
 * area whose image follows the playback state. Taps on that area go through clickStartIcon to
 * start or pause playback, and the show-state overrides switch the image between pause and play.
 * Taps on the video surface use a custom toggle that, for each playback state, switches the
 * controls between shown and cleared.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.calsazo.calsazo.R;

public class DubPreVideoPlayer extends StandardGSYVideoPlayer {

    private ImageView playButtonImage;//开始按钮 ui
    private LinearLayout playButtonLayout;//开始按钮 ui

    public DubPreVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public DubPreVideoPlayer(Context context) {
        super(context);
    }

    public DubPreVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_pre;
    }

    @Override
    protected void onClickUiToggle() {
        // In locked fullscreen mode, when locking is required, a tap only reveals the lock button
        // and leaves every other control as it is.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // For each listed state, the bottom bar's current visibility picks the direction: visible
        // means clear the controls, hidden means show them. Example: paused with the bar visible
        // calls changeUiToPauseClear. Any other state, or a missing bottom bar, leaves the UI
        // unchanged.
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    changeUiToPrepareingClear();
                } else {
                    changeUiToPreparingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    changeUiToPlayingClear();
                } else {
                    changeUiToPlayingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    changeUiToPauseClear();
                } else {
                    changeUiToPauseShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    changeUiToCompleteClear();
                } else {
                    changeUiToCompleteShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    changeUiToPlayingBufferingClear();
                } else {
                    changeUiToPlayingBufferingShow();
                }
            }
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        playButtonImage = findViewById(R.id.iv_play_button);
        playButtonLayout = findViewById(R.id.ll_play_button);

        // The whole button layout is the tap target, not just the image inside it.
        playButtonLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clickStartIcon();
            }
        });
    }

    @Override
    protected void clickStartIcon() {
        super.clickStartIcon();
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // While playing, the pause image is shown, so the next tap reads as pause.
        playButtonImage.setImageResource(R.drawable.pause_video);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // Completion and pause both reset the image to play.
        playButtonImage.setImageResource(R.drawable.play_video);
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        playButtonImage.setImageResource(R.drawable.play_video);
    }
}
