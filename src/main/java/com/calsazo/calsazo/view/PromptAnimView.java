/*
 * Declares a question page contract: question text, page progress, and stopped, hidden and playing
 * states for the sound.
 */
package com.calsazo.calsazo.view;

/**
 * What QuestionDragSortActivity shows; QuestionDragSortPresenter drives it.
 */
public interface PromptAnimView extends BaseView {

    void setQuestionText(String content);

    void showProgress(int pagePosition, int pageCount, int progress);

    void showSoundStopped();

    void hideSoundButton();

    void showSoundPlaying();
}
