/*
 * Lets a caller push a cover bitmap or cover URL, an album image URL, titles, a play-list count
 * and adapter, and collect and play states into the screen. It also returns the seek bar,
 * progress, duration, album and share widgets so the caller can update them directly. BaseView
 * adds the error layouts.
 */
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

    void setHeaderTitle(String title);

    void setPlayListCount(int count);

    void setAdapter(RecyclerView.Adapter adapter);

    CustomTimeBar getSeekBar();

    void selectTab(boolean isChild);

    TextView getProgressView();

    RelativeLayout getAlbumLayout();

    ImageView getShareView();

    void lockOtherTab(boolean isChild);

    void setAlbumImageUrl(String imageUrl);

    void setCoverUrl(String coverImgUrl);

    void setCollected(boolean collected);

    /**
     * Takes no argument, and this interface has no matching call to turn download and collect back
     * on.
     */
    void disableDownloadAndCollect();

    void hideList();

    void setTabsVisible(boolean visible);

    TextView getDurationView();

    void setPlayState(boolean isPlaying);

    void showList();
}
