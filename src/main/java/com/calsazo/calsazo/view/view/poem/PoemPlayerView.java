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

    void setTitle(String title);

    void setLoading(boolean loading);

    ImageView getCoverView();

    TextView getCurrentTimeView();

    TextView getTotalTimeView();

    SeekBar getSeekBar();

    ImageView checkInAppIntent();

    void setupList(RecyclerView.Adapter adapter);

    void playAudio();

    void pauseAudio();

    void setPageNumber(int pageNumber);
}
