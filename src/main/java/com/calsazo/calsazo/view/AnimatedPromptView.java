/*
 * Declares the contract for a question page: question text, a page position with a progress value,
 * and pause, resume and visibility calls for a sound animation.
 */
package com.calsazo.calsazo.view;

/**
 * What QuestionDragSequenceImgActivity shows; its presenter drives it.
 */
public interface AnimatedPromptView extends BaseView {
    void setQuestionContent(String content);

    void showPage(int currentPage, int pageCount, int progress);

    void pauseSoundAnimation();

    void resumeSoundAnimation();

    void toggleSoundButtonVisibility();
}
