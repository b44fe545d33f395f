package com.calsazo.calsazo.view.view.poem;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calsazo.calsazo.view.BaseView;

/**
 * Contract for a poem detail screen with audio controls.
 */
public interface PoemDetailView extends BaseView {
    void setLoading(boolean isLoading);

    void setupList(RecyclerView.Adapter adapter);

    void playAudio();
    void pauseAudio();

    /**
     * The page number is shown as given, with no range check in this contract.
     */
    void setPageNumber(int pageNumber);

    void setTitle(String title);
    void setAuthor(String author);

    /**
     * Widget getters let the caller bind the cover, seek bar, play button and time labels.
     */
    ImageView getCoverView();
    SeekBar getSeekBar();
    ImageView getPlayButton();

    TextView getCurrentTimeView();
    TextView getTotalTimeView();

}
