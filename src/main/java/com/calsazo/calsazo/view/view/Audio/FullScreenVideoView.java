package com.calsazo.calsazo.view.view.Audio;

import com.calsazo.calsazo.audio.FullScreenVideoPlayer;
import com.calsazo.calsazo.view.BaseView;

/**
 * Contract for a full-screen video screen.
 */
public interface FullScreenVideoView extends BaseView {
    FullScreenVideoPlayer initPlayControl();

    /**
     * Meant to be called repeatedly while playback runs to refresh the shown position.
     */
    void updateProgress();
}
