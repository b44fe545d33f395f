package com.calsazo.calsazo.view;

import com.calsazo.calsazo.audio.FullScreenVideoPlayer;

/**
 * What FullScreenVideoActivity shows; FullScreenVideoPresenter drives it.
 */
public interface FullScreenView {
    /**
     * The presenter drives playback through the player this view returns.
     */
    FullScreenVideoPlayer getVideoPlayer();

    void onBackClick();
}
