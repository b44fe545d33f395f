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

    SeekBar getSeekBar();

    TextView getCurrentTimeView();

    TextView getTotalTimeView();

    View getRootLayout();

    void setBlurBackground(Bitmap bitmap);

    void setCover(String imgurl);

    void setTitle(String title);

    void setCollected(boolean playing);

    void setPlaying(boolean fullScreen);

    void setButtonsVisible(boolean share, boolean video, boolean collect, boolean doc);

    void setVideoAndDocVisible(boolean videoEnable, boolean docEnable);

    void setDialogShowing(boolean loading);

    ImageView checkInAppIntent();
}
