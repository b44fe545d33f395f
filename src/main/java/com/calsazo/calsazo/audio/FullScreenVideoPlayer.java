/*
 * Extends the GSYVideoPlayer standard player with its own layout and a play/pause ImageView whose
 * icon follows the player's UI state. init looks the button up once the parent has set up its
 * views. Each changeUiTo override lets the parent update its widgets first, then sets the icon. In
 * portrait, the playing and paused states also hide the bottom container.
 */
package com.calsazo.calsazo.audio;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.calsazo.calsazo.R;

public class FullScreenVideoPlayer extends StandardGSYVideoPlayer {
    private ImageView playButton;

    public FullScreenVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public FullScreenVideoPlayer(Context context) {
        super(context);
    }

    public FullScreenVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Runs after super.init so the view exists; the state overrides use playButton directly,
        // so controller_full_screen_video must contain iv_play_button.
        playButton = (ImageView) findViewById(R.id.iv_play_button);
    }

    public ImageView getMinStartSmallButton() {
        return playButton != null ? playButton : null;
    }

    public void triggerPlayClick() {
        // Exposes the parent's start-icon click handling so other code can toggle playback the
        // same way a tap does.
        clickStartIcon();
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // Runs after super so the pause icon replaces whatever the parent set while showing the
        // playing state.
        playButton.setImageResource(R.drawable.pause_video);
        // 锁屏状态下隐藏所有控件
        if (getLockCurScreenState()) {
            hideAllWidget();
        }
        // 竖屏时让Bottom View不要显示
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // INVISIBLE keeps the container's space in the layout, unlike GONE; the parent's own
            // update has already run by this point.
            setViewShowState(mBottomContainer, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        playButton.setImageResource(R.drawable.play_video);
        // 竖屏时让Bottom View不要显示
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setViewShowState(mBottomContainer, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // A finished video shows the play icon again, the same icon as the paused state.
        playButton.setImageResource(R.drawable.play_video);
    }

    @Override
    public int getLayoutId() {
        return R.layout.controller_full_screen_video;
    }
}
