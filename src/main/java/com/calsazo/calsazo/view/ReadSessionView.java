package com.calsazo.calsazo.view;

/**
 * Reading session screen; the four onSession methods mark start, resume, pause and stop, and
 * setElapsed is given in seconds.
 */
public interface ReadSessionView extends BaseView {

    void onSessionStart();

    void onSessionResume();

    void onSessionPause();

    void onSessionStop();

    void setRunning(boolean running);

    void setElapsed(long seconds);

    void showTimer();

    void hideTimer();

    void setTitle(String title);

    void updateProgress(int current, int total, int subtitle);

    void showTip(String tip);

    void setFinished(boolean finished);
}
