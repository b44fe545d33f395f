/*
 * Shows or hides a cover and a play list, and sets the title, time, playing flag, list position
 * and adapter. It hands out the album layout, DefaultTimeBar, progress, duration and share
 * widgets, and uses showPlayList and hidePlayList where the other audio contracts have showList
 * and hideList.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import android.widget.ImageView;

/**
 * What AudioPoemActivity shows; AudioPoemPresenter drives it.
 */
public interface VideoControlView extends BaseView {
    RelativeLayout getAlbumLayout();

    void showCover();

    DefaultTimeBar getSeekBar();

    void setTitle(String title);

    void setTime(String url);

    TextView getProgressView();

    TextView getDurationView();

    void hidePlayList();

    void setPlaying(boolean selected);

    void setAdapter(RecyclerView.Adapter adapter);

    void setPosition(int position);

    void showPlayList();

    ImageView getShareView();
}
