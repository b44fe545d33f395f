/*
 * Shares much of AudioPlayerView's control set but types the seek bar as ExoPlayer's
 * DefaultTimeBar, and has both setPlaying and setPlayState taking a boolean. A caller pushes the
 * title, album image URL, list adapter and count, and tab and collect state, and reads the seek,
 * progress, duration, album and share widgets.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * Contract for the audio player controls, adding tab selection, tab lock and play-state toggles.
 */
public interface FullVideoControlView extends BaseView{


    void setAdapter(RecyclerView.Adapter adapter);

    void setTitle(String title);

    void setAlbumImageUrl(String coverUri);

    DefaultTimeBar getSeekBar();

    TextView getProgressView();

    void selectTab(boolean isChild);

    TextView getDurationView();

    void setPlayState(boolean isPlaying);

    void lockOtherTab(boolean isChild);

    RelativeLayout getAlbumLayout();

    ImageView getShareView();

    void setCollected(boolean collected);

    void disableDownloadAndCollect();

    void hideList();

    void setPlayListCount(int count);

    void setPlaying(boolean isPlaying);

    void showList();
}
