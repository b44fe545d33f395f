/*
 * Declares a read-aloud question contract: question text and progress, idle, stop and play states,
 * recording start and stop, playback position and flag, a record reset, countdown text and record
 * control visibility.
 */
package com.calsazo.calsazo.view;

/**
 * What QuestionReadWithTxtActivity shows; QuestionReadWithTxtPresenter drives it.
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
