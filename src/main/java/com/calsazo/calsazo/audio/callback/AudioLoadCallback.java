package com.calsazo.calsazo.audio.callback;

import com.calsazo.calsazo.audio.CommonAudioBean;

/**
 * Told when the audio a player was asked for has been loaded and handed to the play service.
 */
public interface AudioLoadCallback {
    /**
     * data is the entry that was handed to the play service.
     */
    void onLoaded(CommonAudioBean data);
}
