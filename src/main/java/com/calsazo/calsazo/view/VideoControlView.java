package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * Contract for inline video controls with a cover shown before playback.
 */
public interface VideoControlView extends BaseView{


    void setAdapter(RecyclerView.Adapter adapter);

    void setTitle(String title);

    void setTime(String timeString);

    DefaultTimeBar togglePlayback();

    TextView initPlayControl();

    ImageView checkInAppIntent();

    /**
     * The cover hides the video surface until hideCover is called.
     */
    void showCover();

    void hideCover();
    RelativeLayout openBookDetail();

    TextView updateProgress();

    /**
     * The position is passed straight to the view's progress display.
     */
    void setPosition(int position);

    void setPlaying(boolean isPlaying);

    void showLoading();
}
