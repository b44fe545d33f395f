package com.calsazo.calsazo.view.view.Audio;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calsazo.calsazo.view.BaseView;

/**
 * Contract for an audio player screen; the widget getters let callers wire the seek bar, play
 * button and time labels directly.
 */
public interface AudioPlayerView extends BaseView {
    View getPlayerView();
    SeekBar getSeekBar();
    ImageView getPlayButton();

    /**
     * Controls visibility also takes the orientation, so portrait and landscape layouts can
     * differ.
     */
    void setControlsVisible(boolean visible, boolean portrait);
    /**
     * Each control is switched on or off on its own, in the order prev, play, next, fullscreen.
     */
    void setButtonsEnabled(boolean prev, boolean play, boolean next, boolean fullscreen);

    void setFullScreen(boolean isFullScreen);
    void setPlaying(boolean isPlaying);
    void setLoading(boolean loading);

    void setTitle(String title);
    void setCoverImage(Bitmap bitmap);
    TextView getCurrentTimeView();
    void setDuration(String duration);
    TextView getTotalTimeView();

}
