/*
 * Declares a choice question contract: question text, page progress and audio button states. It
 * also hands the option container, the submit button and the Activity to the presenter for direct
 * use.
 */
package com.calsazo.calsazo.view;

import android.app.Activity;
import android.widget.LinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * What QuestionSelectActivity shows; QuestionSelectPresenter drives it.
 */
public interface PayDialogView extends BaseView {

    void setQuestionText(String title);

    void setProgressInfo(int current, int total, int progress);

    void hideAudioButton();

    void showPlayButton();

    void showPauseButton();

    LinearLayout getOptionContainer();

    RTextView getSubmitButton();

    Activity getActivity();
}
