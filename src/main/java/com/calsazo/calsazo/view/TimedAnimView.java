package com.calsazo.calsazo.view;

/**
 * Same method set as AnimatedPromptView under a separate type.
 */
public interface TimedAnimView extends BaseView {

    void show();

    void playSegment(int start, int end, int duration);

    void setPrompt(String prompt);

    void start();

    void stop();
}
