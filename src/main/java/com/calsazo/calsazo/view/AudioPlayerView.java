package com.calsazo.calsazo.view;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsazo.calsazo.widget.audio.CustomTimeBar;

/**
 * What AudioBlurActivity shows; AudioBlurPresenter drives it.
 */
public interface AudioPlayerView extends BaseView{

    void setCoverImage(Bitmap bitmap);

    void setTitle(String title);

    /**
     * The duration arrives preformatted as text, so the view does no time conversion.
     */
    void setDuration(String duration);

    void setPlayListCount(int count);

    void setAdapter(RecyclerView.Adapter adapter);

    CustomTimeBar getSeekBar();

    void setFullscreen(boolean fullscreen);

    TextView getProgressView();

    RelativeLayout getAlbumLayout();

    ImageView getShareView();

    /**
     * Lock state is kept apart from control visibility.
     */
    void setLocked(boolean locked);

    /**
     * Current and total times are preformatted strings.
     */
    void setCurrentTime(String timeString);

    void setTotalTime(String timeString);

    void setCollected(boolean collected);

    /**
     * Show and hide are a pair; callers should balance them around buffering.
     */
    void showProgressBar();

    void hideProgressBar();

    void setPlaying(boolean isPlaying);

    TextView getDurationView();

    void setMuted(boolean muted);

    void showList();
}
