package com.calsazo.calsazo.view;

/**
 * Same method set as AnimatedPromptView under a separate type.
 */
public interface TimedAnimView extends BaseView {

    void setQuestionText(String content);

    void setProgressInfo(int currentIndex, int totalIndex, int progress);

    void hideAudioButton();

    void showAudioPaused();

    void showAudioPlaying();
}
