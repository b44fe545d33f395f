package com.calsazo.calsazo.view.view.dub;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.view.BaseView;
import com.calsazo.calsazo.widget.DubPlayer;

/**
 * Contract for the dub player screen, which combines a pager, a list and playback controls.
 */
public interface DubPlayerView extends BaseView {
    void setupPager(FragmentPagerAdapter adapter);

    void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setPlayerVisible(boolean isVisible);

    void setLoading(boolean isLoading);

    void setRecording(boolean isRecording);

    /**
     * Max comes before progress, matching the order a progress bar's range is set.
     */
    void setProgress(int max, int progress);

    void setPlaying(boolean isPlaying);

    void setPaused(boolean isPaused);

    /**
     * Whether the record panel is showing; back then closes only that panel.
     */
    boolean isRecordPanelVisible();

    /**
     * Hands the player widget back to the caller, which drives playback through it.
     */
    DubPlayer getVideoPlayer();
}
