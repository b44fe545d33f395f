package com.calsazo.calsazo.view;

import com.calsazo.calsazo.widget.ForbiddenScrollableViewPager;

/**
 * Paged video screen; each visibility setter takes four flags in the order left, right, top,
 * bottom.
 */
public interface PagedVideoView extends BaseView {

    void setUrl(String url);

    void setCoverUrl(String url);

    void setMuted(boolean muted);

    void setEnabled(boolean enabled);

    void setFullscreen(boolean fullscreen);

    void setPlaying(boolean playing);

    void showTip(String text);

    void showMessage(String text);

    void showControls();

    void hideControls();

    void seekTo(long position);

    /**
     * Flags are in the order left, right, top, bottom.
     */
    void setOverlayVisibility(boolean left, boolean right, boolean top, boolean bottom);

    void setTipVisibility(boolean left, boolean right, boolean top, boolean bottom);

    void setBarVisibility(boolean left, boolean right, boolean top, boolean bottom);

    ForbiddenScrollableViewPager getPager();
}
