package com.calsazo.calsazo.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The question-with-audio screen: its bars, wave and dot views, texts and record status.
 */
public interface StatusIconsView extends BaseView {

    void setBookName(String title);

    TextView getQuestionTextView();

    ImageView getTopBarView();

    ImageView getBottomBarView();

    ImageView getLeftWaveView();

    ImageView getRightWaveView();

    ImageView getLeftDotView();

    ImageView getRightDotView();

    TextView getTimerTextView();

    ImageView getQuestionAudioView();

    void showStatus(int step);

    ImageView getIvPlay();

    ImageView getIvStop();
}
