package com.calsazo.calsazo.view;

/**
 * Reading session screen; the four onSession methods mark start, resume, pause and stop, and
 * setElapsed is given in seconds.
 */
public interface ReadSessionView extends BaseView {

    void setQuestionText(String testContent);

    void setProgressInfo(int currentPage, int totalPage, int progress);

    void showIdleState();

    void showStopState();

    void showPlayState();

    void showRecordingStarted();

    void showRecordingStopped();

    void setPlayProgress(long currentPos);

    void setPlaying(boolean playing);

    void resetRecordState();

    void setCountdownText(String timeText);

    void setRecordControlsVisible(boolean visible);
}
