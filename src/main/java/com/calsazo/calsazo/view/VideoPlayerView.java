package com.calsazo.calsazo.view;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.calsazo.calsazo.widget.ForbiddenScrollableViewPager;

import java.util.List;

/**
 * Video player screen with per-item state, exposing its player, pager and time bars.
 */
public interface VideoPlayerView extends BaseView {

    void setPlaying(boolean playing);

    void setTitle(String text);

    void setLoading(boolean loading);

    void setItemSelected(int position, boolean selected);

    void setItemState(int position, boolean selected, boolean enabled);

    void setVideoInfo(String title, String text, boolean loading);

    void setControllerVisible(boolean visible);

    void showMessage(String text);

    void setItemInfo(int position, String desc, String title, String url, boolean selected);

    void updateItemState(int position, boolean selected, boolean enabled);

    /**
     * Duration, offset and total are passed as longs next to the item position.
     */
    void playVideo(int position, String desc, String title, long duration, long offset, long total, boolean loading);

    List<DefaultTimeBar> getTimeBars();

    ForbiddenScrollableViewPager getPager();

    SimpleExoPlayer getPlayer();
}
