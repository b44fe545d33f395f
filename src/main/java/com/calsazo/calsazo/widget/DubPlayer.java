/*
 * Video player view built on the GSY standard player that adds a label for switching back to the
 * original audio, a play/pause image and an error panel with a reload action. The originFlag field
 * decides the label's visibility. Every UI-state override reapplies it, showing the label only
 * while dubbed audio is active and, in several states, only while the bottom control bar is also
 * visible. Taps on the label and on the reload text are passed to two CompleteCallback hooks that
 * the host sets. Entering fullscreen copies the flag, callbacks, thumbnail and error panel state
 * into the new player, and returning copies them back, so both instances stay in step.
 */
package com.calsazo.calsazo.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.listener.CompleteCallback;

import moe.codeest.enviews.ENPlayView;

public class DubPlayer extends StandardGSYVideoPlayer {

    protected ImageView playButtonImage;//开始按钮 ui
    protected TextView reloadText;
    protected RelativeLayout errorLayout;

    /**
     * Hidden on the fullscreen copy of the player and shown again when the player returns to
     * normal view.
     */
    private RelativeLayout fullScreenLayout;

    private TextView originText;
    private CompleteCallback originClickListener;// 点击原声控件时回调
    private CompleteCallback errorClickListener;// 加载失败时，点击"重新加载"
    /**
     * Always paired with the label: true hides it, false shows it.
     */
    private boolean originFlag = true;// 通过该字段判断当前播放是原音还是配音， true : 原声， false : 配音

    public DubPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public DubPlayer(Context context) {
        super(context);
    }

    public DubPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_dubplayer_video_layout;
    }


    @Override
    protected void init(Context context) {
        super.init(context);
        // These ids must exist in the layout returned by getLayoutId, because later methods use
        // the fields without null checks.
        errorLayout = findViewById(R.id.rl_playererror);
        reloadText = findViewById(R.id.tv_reload);
        playButtonImage = findViewById(R.id.iv_play_button);

        RelativeLayout rlSmallPlay = findViewById(R.id.rlSmallPlay);
        fullScreenLayout = findViewById(R.id.rlFullScreen);

        originText = findViewById(R.id.tvOrigin);

        // 点击播放的时候调用此函数
        rlSmallPlay.setOnClickListener(this);
        // Clicks from these three views all arrive in this class's onClick, which passes them to
        // the base player first.
        originText.setOnClickListener(this);
        reloadText.setOnClickListener(this);
    }

    /**
     * Lets the host stop the seek bar from taking input; nothing happens if the base player has no
     * progress bar.
     */
    public void setProgressBarEnabled(boolean isEnabled) {
        if (mProgressBar != null) {
            mProgressBar.setEnabled(isEnabled);
        }
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, so its own click handling still applies; the switch below
        // only adds behaviour for this layout's ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rlSmallPlay: {
                clickStartIcon();
                break;
            }
            case R.id.tvOrigin: {
                if (originClickListener != null) {
                    // The flag is only changed when a callback is set, so with no callback a tap
                    // on the label does nothing. Setting it to true hides the label, because the
                    // original audio is now the chosen track.
                    setOriginFlag(true);
                    originClickListener.onComplete();
                }
                break;
            }
            case R.id.tv_reload: {
                if (errorClickListener != null) {
                    errorClickListener.onComplete();
                }
                break;
            }
        }
    }

    /**
     * Updates the label at once, so the view does not keep showing the old choice. Example:
     * setOriginFlag(false) makes the label visible so the user can switch back.
     */
    public void setOriginFlag(boolean originFlag) {
        this.originFlag = originFlag;
        this.setViewShowState(originText, originFlag ? View.INVISIBLE : View.VISIBLE);
    }
    
    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        // Starting playback again removes an error panel left over from a failed load, for example
        // after the reload callback restarts the video.
        if (errorLayout.getVisibility() == View.VISIBLE) {
            this.setViewShowState(errorLayout, View.GONE);
        }
    }


    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        // The error state hides the start button and shows the error panel together with the top
        // bar, so the reload text is reachable.
        this.setViewShowState(mStartButton, View.INVISIBLE);
        this.setViewShowState(errorLayout, View.VISIBLE);
        this.setViewShowState(mTopContainer, View.VISIBLE);
        this.setViewShowState(originText, originFlag ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();

        // The label follows the bottom bar: it is shown only if that bar is visible and dubbed
        // audio is active, and hidden otherwise. With no bottom bar the label is left unchanged.
        if (mBottomContainer != null) {
            if (mBottomContainer.getVisibility() == View.VISIBLE) {
                this.setViewShowState(originText, originFlag ? View.INVISIBLE : View.VISIBLE);
            } else {
                this.setViewShowState(originText, View.INVISIBLE);
            }
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // The custom play button shows the pause image while playing; when the screen is locked,
        // every control is hidden again.
        playButtonImage.setImageResource(R.drawable.pause_video);
        if (getLockCurScreenState()) {
            hideAllWidget();
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        playButtonImage.setImageResource(R.drawable.play_video);
        this.setViewShowState(originText, originFlag ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // When playback finishes, the image returns to play and the top bar stays visible.
        playButtonImage.setImageResource(R.drawable.play_video);
        this.setViewShowState(originText, originFlag ? View.INVISIBLE : View.VISIBLE);
        this.setViewShowState(mTopContainer, View.VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        if (mBottomContainer != null) {
            if (mBottomContainer.getVisibility() == View.VISIBLE) {
                this.setViewShowState(originText, originFlag ? View.INVISIBLE : View.VISIBLE);
            } else {
                this.setViewShowState(originText, View.INVISIBLE);
            }
        }

    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        if (getLockCurScreenState()) {
            hideAllWidget();
        }

        if (mBottomContainer != null) {
            if (mBottomContainer.getVisibility() == View.VISIBLE) {
                this.setViewShowState(originText, originFlag ? View.INVISIBLE : View.VISIBLE);
            } else {
                this.setViewShowState(originText, View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();

        // The top bar stays visible while the error panel is up, even when a tap hides the other
        // controls.
        if (errorLayout.getVisibility() == VISIBLE) {
            this.setViewShowState(mTopContainer, View.VISIBLE);
        }

        if (mBottomContainer != null) {// 底部控制栏显示的时候，出现'原声'/'配音'控件
            if (mBottomContainer.getVisibility() == View.VISIBLE) {
                this.setViewShowState(originText, originFlag ? View.INVISIBLE : View.VISIBLE);
            } else {
                this.setViewShowState(originText, View.INVISIBLE);
            }
        }
    }

    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        // Hiding all controls always hides the label, but the top bar is kept while the error
        // panel is visible.
        if (errorLayout.getVisibility() == VISIBLE) {
            this.setViewShowState(mTopContainer, View.VISIBLE);
        }
        this.setViewShowState(originText, View.INVISIBLE);
    }

    @Override
    protected void updateStartImage() {
        // The start button's look is chosen by its actual view type. For an ImageView, playing
        // hides the button, error swaps in the error image without changing visibility, and every
        // other state shows the play icon.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.a();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.b();
            } else {
                enPlayView.b();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.icon_lesson_pause);
                this.setViewShowState(mStartButton, View.INVISIBLE);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                this.setViewShowState(mStartButton, View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_dub_play);
            }
        }
    }


    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base class returns a separate player object for fullscreen. It is cast to DubPlayer,
        // and state is copied field by field because it does not share this instance's fields.
        GSYBaseVideoPlayer gsyVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (null != gsyVideoPlayer) {
            DubPlayer dubPlayer = (DubPlayer) gsyVideoPlayer;
            dubPlayer.originClickListener = originClickListener;
            dubPlayer.errorClickListener = errorClickListener;
            dubPlayer.fullScreenLayout.setVisibility(GONE);
            dubPlayer.originFlag = originFlag;
            // The same thumbnail view object is passed over and stored, not a new one.
            dubPlayer.resolveThumbImage(mThumbImageView);
            dubPlayer.mThumbImageView = mThumbImageView;
            dubPlayer.originText.setVisibility(originFlag ? View.INVISIBLE : View.VISIBLE);
            dubPlayer.errorLayout.setVisibility(errorLayout.getVisibility());
        }
        return gsyVideoPlayer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // This reverses startWindowFullscreen: the fullscreen player's flag, callbacks, thumbnail
        // and error state are copied back, because they may have changed while in fullscreen.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (null != gsyVideoPlayer) {
            DubPlayer dubPlayer = (DubPlayer) gsyVideoPlayer;
            // The fullscreen button area, hidden on the fullscreen copy, is shown again here.
            fullScreenLayout.setVisibility(VISIBLE);
            originFlag = dubPlayer.originFlag;
            originClickListener = dubPlayer.originClickListener;
            errorClickListener = dubPlayer.errorClickListener;
            originText.setVisibility(originFlag ? View.INVISIBLE : View.VISIBLE);
            resolveThumbImage(dubPlayer.mThumbImageView);
            mThumbImageView = dubPlayer.mThumbImageView;
            errorLayout.setVisibility(dubPlayer.errorLayout.getVisibility());
        }
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils, boolean hideActionBar, boolean hideStatusBar) {
        super.onConfigurationChanged(activity, newConfig, orientationUtils, hideActionBar, hideStatusBar);
    }

    /**
     * A callback can be set at any time; passing null makes the matching tap do nothing.
     */
    public void setOriginClick(CompleteCallback completeCallback) {
        this.originClickListener = completeCallback;
    }

    public void setErrorClick(CompleteCallback completeCallback) {
        this.errorClickListener = completeCallback;
    }
}
