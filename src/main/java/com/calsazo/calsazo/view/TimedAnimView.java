/*
 * Declares a question page contract: question text, index progress, and hidden, paused and playing
 * states for the audio button.
 */
package com.calsazo.calsazo.view;

/**
 * What QuestionNewConnectActivity shows; QuestionNewConnectPresenter drives it.
 */
public interface TimedAnimView extends BaseView {

    void setQuestionText(String content);

    void setProgressInfo(int currentIndex, int totalIndex, int progress);

    void hideAudioButton();

    void showAudioPaused();

    void showAudioPlaying();
}
