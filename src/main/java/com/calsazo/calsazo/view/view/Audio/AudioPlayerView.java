/*
 * Declares the player screen contract. Callers push the title, cover, blurred background and
 * button states into it. They also take back its seek bar, position and duration views and share
 * button so they can work on those widgets directly.
 */
package com.calsazo.calsazo.view.view.Audio;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.calsazo.calsazo.view.BaseView;

/**
 * What AudioCommonActivity shows; AudioCommonPresenter drives it.
 */
public interface AudioPlayerView extends BaseView {

    SeekBar getSeekBar();

    TextView getPositionView();

    TextView getDurationView();

    View getRootLayout();

    void setBlurBackground(Bitmap bitmap);

    void setCover(String imgurl);

    void setTitle(String title);

    void setCollected(boolean playing);

    void setPlaying(boolean fullScreen);

    /**
     * Four flags, one per button, in the order share, video, collect, doc.
     */
    void setButtonsVisible(boolean share, boolean video, boolean collect, boolean doc);

    void setVideoAndDocVisible(boolean videoEnable, boolean docEnable);

    void setDialogShowing(boolean loading);

    ImageView getShareView();
}
