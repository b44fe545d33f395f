/*
 * Declares an audio screen contract: callers set title and page number, toggle loading, and start
 * or pause audio. They also take its image, progress and duration text, seek bar and share views
 * to work on them directly.
 */
package com.calsazo.calsazo.view.view.poem;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.calsazo.calsazo.view.BaseView;

/**
 * What GXAudioSingleActivity shows; GXAudioSinglePresenter drives it.
 */
public interface PoemPlayerView extends BaseView {

    void setTitle(String title);

    void setLoading(boolean loading);

    ImageView getImageView();

    TextView getProgressView();

    TextView getDurationView();

    SeekBar getPlaySeekBar();

    ImageView getShareView();

    void setupList(RecyclerView.Adapter adapter);

    void playAudio();

    void pauseAudio();

    void setPageNumber(int pageNumber);
}
