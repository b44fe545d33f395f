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

    void setTitle(String title);

    void setAuthor(String mode);

    void setLoading(boolean isLoading);

    ImageView getCoverView();

    TextView getCurrentTimeView();

    TextView getTotalTimeView();

    SeekBar getSeekBar();

    ImageView checkInAppIntent();

    void setupList(RecyclerView.Adapter adapter);

    void playAudio();

    void pauseAudio();

    void setPageNumber(int page);
}
