package com.calsazo.calsazo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * The check-in screen's video player: the standard player with its error layout, plus a
 * translucent cover over the video that the screen shows before playback and removes on a tap.
 */
public class ClockinVideoPlayer extends MyGSYVideoPlayerBAK {

    protected FrameLayout translucentLayout;

    protected View.OnClickListener translucentClickListener;

    public ClockinVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ClockinVideoPlayer(Context context) {
        super(context);
    }

    public ClockinVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // The cover is added after the player's own views, so it is drawn over them.
        super.init(context);
        translucentLayout = new FrameLayout(context);
        translucentLayout.setBackgroundColor(0x66000000);
        // Hidden until the screen shows it before playback.
        translucentLayout.setVisibility(GONE);
        addView(translucentLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The full-screen player is a new instance, so the cover's listener is set on it too.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The full-screen player is assumed to be this same class, since it is cast below.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            ((ClockinVideoPlayer) gsyBaseVideoPlayer).translucentLayout.setOnClickListener(this.translucentClickListener);
        }
        return gsyBaseVideoPlayer;
    }

    public FrameLayout getFl_translucent() {
        return translucentLayout;
    }

    public void setmTranslucentListener(View.OnClickListener listener) {
        this.translucentClickListener = listener;
    }

    /** Starts, pauses or resumes playback as the start button does. */
    public void clickStartPlay() {
        clickStartIcon();
    }

    public void pausePlay() {
        onVideoPause();
    }

    /** Plays the video again from where it stopped. */
    public void retryPlay() {
        // Position is read before release, which ends the current playback.
        long position = getCurrentPositionWhenPlaying();
        release();
        // The next start seeks to the saved position instead of 0.
        setSeekOnStart(position);
        startPlayLogic();
    }
}
