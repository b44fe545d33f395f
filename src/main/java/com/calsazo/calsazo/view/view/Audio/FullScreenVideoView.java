package com.calsazo.calsazo.view.view.Audio;

import com.calsazo.calsazo.audio.FullScreenVideoPlayer;
import com.calsazo.calsazo.view.BaseView;

/**
 * Contract for a full-screen video screen.
 */
public interface FullScreenVideoView extends BaseView {
    FullScreenVideoPlayer getVideoPlayer();

    /**
     * Releases the player and closes the screen (the back button does this).
     */
    void releaseAndFinish();
}
