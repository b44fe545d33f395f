/*
 * Declares a paged player contract for the presenter to drive: page indicator and titles, an error
 * view, the pager, per-index item, play and seek-bar updates, a list of DefaultTimeBar widgets and
 * the SimpleExoPlayer.
 */
package com.calsazo.calsazo.view;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.calsazo.calsazo.widget.ForbiddenScrollableViewPager;
import java.util.List;

/**
 * What ReadCourseUnitPlayViewpageActivity shows; ReadCourseUnitPlayViewpagePresenter drives it.
 */
public interface VideoPlayerView extends BaseView {

    void setPageIndicator(String title);

    void setErrorVisible(boolean visible);

    /**
     * Takes formatted progress and duration strings together with raw long position, buffered
     * position and total duration for the item at index. The isOnly flag is also passed to
     * setItemState and resetItem.
     */
    void updateSeekBar(int index, String progress, String duration, long position, long bufferedPosition, long totalDuration, boolean isOnly);

    ForbiddenScrollableViewPager getViewPager();

    void setTabSelected(boolean isVisible);

    void setInitialInfo(int index, String progress, String duration, String defautDuration, boolean isOnly);

    void setTitles(String title1, String title2, boolean isEN);

    void setDialogTitle(String name);

    void setPlayState(boolean isShow);

    void highlightItem(int index, boolean isPlay);

    void setItemState(int index, boolean isPlay, boolean isOnly);

    void resetItem(int index, boolean visible, boolean isOnly);

    List<DefaultTimeBar> getSeekBars();

    SimpleExoPlayer getPlayer();
}
