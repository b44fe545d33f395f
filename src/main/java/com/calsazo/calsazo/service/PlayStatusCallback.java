/*
 * Receives the playback events that PlayServiceConnection passes on from the UI thread.
 */
package com.calsazo.calsazo.service;

import com.calsazo.calsazo.aidl.Song;

public interface PlayStatusCallback {
    void startPlay(Song song, int index);

    void stopPlay(Song song, int index);

    void songCompleted(Song song, int index);

    void error(String message, int code);
}
