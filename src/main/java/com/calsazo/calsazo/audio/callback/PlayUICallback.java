package com.calsazo.calsazo.audio.callback;

/**
 * The open play screen, told of the play service's state changes.
 */
public interface PlayUICallback {
    /**
     * Each call reports one state change of the play service.
     */
    void startPlay();

    void stopPlay();

    void songCompleted();

    void error(String error, int num);
}
