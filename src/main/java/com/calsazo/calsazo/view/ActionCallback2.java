package com.calsazo.calsazo.view;

/**
 * The sound control of a poem question screen: shown or hidden, and its playing or stopped state.
 */
public interface ActionCallback2 {
    void showPlaying();
    void showStopped();
    void setVoiceEnabled(boolean visible);
}
