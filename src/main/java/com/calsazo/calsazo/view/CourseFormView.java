/*
 * Declares a recording question screen contract. The presenter installs a list adapter, shows book
 * cover, name and authors, and sets record, playback and answer-layout states through flags, an
 * int status and a time text.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What QuestionWithImgAndAudioActivity shows; QuestionWithImgAndAudioPresenter drives it.
 */
public interface CourseFormView extends BaseView {

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void showBookInfo(String bookCover, String name, String authors);

    void setRecordActionsEnabled(boolean isOperate);

    /**
     * Takes the status as a plain int. Its values are agreed between caller and implementing view,
     * not by this interface.
     */
    void setRecordState(int status);

    void showAudioAnswerLayout(boolean isHold);

    void setImgTxtUnanswered(boolean canSubmit);

    void setRecordTimeText(String text);

    void showPlayingState(boolean isStop);

    void showIdleState(boolean isPlay);

    void setTitle(String title);
}
