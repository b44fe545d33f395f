/*
 * Declares a story recording contract: title and question text, four illustration picture strings,
 * and the record state as an int status. It also covers time text and visibility flags for default
 * audio, record, play, pause and audio hold.
 */
package com.calsazo.calsazo.view;

/**
 * What StorySpeakActivity shows; StorySpeakPresenter drives it.
 */
public interface TextFormView extends BaseView {

    void setDefaultAudio(boolean isShow);

    void showIllustrations(String pic1, String pic2, String pic3, String pic4);

    void setTitle(String title);

    void setRecordVisible(boolean isGoto);

    void setRecordState(int status);

    void showTime(String text);

    void setPlayVisible(boolean isPlay);

    void setPauseVisible(boolean isPlaying);

    void showQuestion(String question);

    void showAudioHold(boolean isShow);
}
