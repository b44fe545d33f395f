/*
 * Declares an audio screen contract: callers set title, author and page number and toggle loading
 * and a play list. They also take its image, progress and duration text, seek bar and share views
 * to work on them directly.
 */
package com.calsazo.calsazo.view.view.poem;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.calsazo.calsazo.view.BaseView;

/**
 * What GXAudioMultiActivity shows; GXAudioMultiPresenter drives it.
 */
public interface PoemDetailView extends BaseView {

    void setTitle(String title);

    void setAuthor(String mode);

    void setLoading(boolean isLoading);

    ImageView getImageView();

    TextView getProgressView();

    TextView getDurationView();

    SeekBar getPlaySeekBar();

    ImageView getShareView();

    void setupList(RecyclerView.Adapter adapter);

    void showPlayList();

    void hidePlayList();

    void setPageNumber(int page);
}
