package com.calsazo.calsazo.view;

/**
 * Prompt screen that plays an animation segment alongside a prompt text.
 */
public interface AnimatedPromptView extends BaseView {

    void setQuestionContent(String content);

    void showPage(int currentPage, int pageCount, int progress);

    void playSound();

    void initPlayControl();

    void updateProgress();
}
