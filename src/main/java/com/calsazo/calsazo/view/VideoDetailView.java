/*
 * Controls a collapsing detail screen with an embedded MyGSYVideoPlayer. The app bar and
 * collapsing toolbar have setters and getters, and the player is reached through getVideoPlayer,
 * getCurrentPlayer and setVideoPlayer. The remaining calls toggle video, status bar light mode,
 * toolbar, refresh, scrolling, loading, play state, fullscreen and layout geometry; isFrameVisible
 * and isPlaying are its boolean queries.
 */
package com.calsazo.calsazo.view;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.widget.MyGSYVideoPlayer;

/**
 * What BookDetailActivity shows; BookdetailsPresenter drives it.
 */
public interface VideoDetailView extends BaseView {

    void setAppBar(AppBarLayout appBar);

    void setCollapsingToolbar(CollapsingToolbarLayout collapsingToolbar);

    void showVideo();

    void hideVideo();

    void setStatusBarLight(boolean isLight);

    void setHeight(int type);

    /**
     * With true, sets the app bar's offset back to 0 so it shows in full; false leaves it where it is.
     */
    void setPlayerVisible(boolean pause);

    void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layout);

    MyGSYVideoPlayer getCurrentPlayer();

    AppBarLayout getAppBar();

    boolean isFrameVisible();

    CollapsingToolbarLayout getCollapsingToolbar();

    View getFakeStatusBar();

    void setChildTabSelected(boolean visible);

    void setVideoPlayer(MyGSYVideoPlayer videoPlayer);

    void setRefreshEnabled(boolean isEnabled);

    LottieAnimationView getReportView();

    /**
     * Takes six ints in the order top, bottom, left, right, width, height; since all six share one
     * type, the compiler cannot catch swapped arguments, so callers must keep this order.
     */
    void setLayoutMargins(int topMargin, int bottomMargin, int leftMargin, int rightMargin, int widthMargin, int heightMargin);

    /**
     * Takes a raw int offset, a separate path from the boolean passed to setAppBarExpanded.
     */
    void setOffset(int offset);

    boolean isPlaying();

    void resetPlayer();

    void setPlayingState(boolean isPlaying);

    void setLoading(boolean isLoading);

    MyGSYVideoPlayer getVideoPlayer();

    void setmFakeStatusBar(View viewById);

    void setToolbarVisible(boolean selected);

    void setAppBarExpanded(boolean expanded);

    void setScrollable(boolean scrollable);

    void setFullscreenEnabled(boolean isLand);
}
