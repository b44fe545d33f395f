package com.calsazo.calsazo.view;

import android.app.Activity;
import android.widget.LinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Payment dialog contract; it exposes the hosting Activity and the pay button for callers.
 */
public interface PayDialogView extends BaseView {

    void setQuestionText(String title);

    void setProgressInfo(int current, int total, int progress);

    void hideAudioButton();

    void showPlayButton();

    void showPauseButton();

    LinearLayout getContainer();

    RTextView getPayButton();

    Activity getActivity();
}
