package com.calsazo.calsazo.view;

import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Surface-based video screen; release ends playback use of the view.
 */
public interface SurfaceVideoView extends BaseView {

    void setDisplayMode(int mode);

    SurfaceView getSurfaceView();

    ImageView getCoverView();

    ImageView getPlayButton();

    RelativeLayout getControlLayout();

    boolean isPlaying();

    void release();
}
