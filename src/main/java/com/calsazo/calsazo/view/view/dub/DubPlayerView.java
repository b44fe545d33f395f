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

    void setFirstDubLabel(boolean isFirstDub);

    /**
     * Tab 0 takes the first tab title format and any other tab the second; count fills its
     * placeholder.
     */
    void setTabTitleCount(int tabIndex, int count);

    void setRecordPanelVisible(boolean isVisible);

    void setFirstPageSelected(boolean isSelected);

    /**
     * Whether the record panel is showing; back then closes only that panel.
     */
    boolean isRecordPanelVisible();

    /**
     * Hands the player widget back to the caller, which drives playback through it.
     */
    DubPlayer getVideoPlayer();
}
