package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * Contract for fullscreen video controls, adding lock, seek and fullscreen toggles.
 */
public interface FullVideoControlView extends BaseView{


    void setAdapter(RecyclerView.Adapter adapter);

    void setTitle(String title);

    void setTime(String timeString);

    DefaultTimeBar getSeekBar();

    TextView getProgressView();

    void setFullscreen(boolean fullscreen);

    TextView getDurationView();

    /**
     * When false, the view should not offer seeking, for example during content that cannot be
     * scrubbed.
     */
    void setSeekable(boolean isShow);

    /**
     * While locked, controls stay hidden until the view is unlocked.
     */
    void setLocked(boolean locked);

    RelativeLayout getAlbumLayout();

    ImageView getShareView();

    void setCollected(boolean collected);

    void showCover();

    void hideCover();

    /**
     * The current playback position is passed through unchanged.
     */
    void setPosition(int currentPosition);

    void setPlaying(boolean isPlaying);

    void showLoading();
}
