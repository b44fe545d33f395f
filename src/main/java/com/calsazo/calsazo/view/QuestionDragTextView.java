/*
 * The presenter sets the question text, shows page progress and switches the sound button's
 * states.
 */
package com.calsazo.calsazo.view;

/**
 * What QuestionDragTextActivity shows; QuestionDragTextPresenter drives it.
 */
public interface QuestionDragTextView {
    void setQuestionText(String content);

    /**
     * Takes the page position, page count and progress together.
     */
    void showProgress(int pagePosition, int pageCount, int progress);

    void showSoundStopped();

    void hideSoundButton();

    void showSoundPlaying();
}
