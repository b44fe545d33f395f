package com.calsazo.calsazo.audio.callback;

import org.json.JSONObject;

/**
 * Receives the share information loaded for the playing audio.
 */
public interface PlayInfoCallback {
    /**
     * object holds the share information for the audio now playing.
     */
    void onResult(JSONObject object);
}
