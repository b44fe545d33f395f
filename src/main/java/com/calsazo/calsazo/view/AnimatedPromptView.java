package com.calsazo.calsazo.view;

/**
 * Prompt screen that plays an animation segment alongside a prompt text.
 */
public interface AnimatedPromptView extends BaseView {

    void show();

    void playSegment(int start, int end, int duration);

    void setPrompt(String prompt);

    void start();

    void stop();
}
