package com.calsazo.calsazo.view;

/**
 * Same method set as AnimatedPromptView under a separate type.
 */
public interface PromptAnimView extends BaseView {

    void setQuestionText(String content);

    void showProgress(int pagePosition, int pageCount, int progress);

    void showSoundStopped();

    void hideSoundButton();

    void showSoundPlaying();
}
