package com.calsazo.calsazo.view.view.poem;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calsazo.calsazo.view.BaseView;

/**
 * Contract for a poem audio player screen; unlike the detail screen, it has no author field.
 */
public interface PoemPlayerView extends BaseView {

    void setLoading(boolean isLoading);

    void setupList(RecyclerView.Adapter adapter);

    void playAudio();

    void pauseAudio();

    void setPageNumber(int pageNumber);

    void setTitle(String title);

    /**
     * Widget getters let the caller bind the cover, seek bar, play button and time labels.
     */
    ImageView getCoverView();
    SeekBar getSeekBar();
    ImageView getPlayButton();

    TextView getCurrentTimeView();
    TextView getTotalTimeView();

}
