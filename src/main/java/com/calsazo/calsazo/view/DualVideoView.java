/*
 * Declares a contract that exposes two SkuGSYVideoPlayer widgets and a RecyclerView for the
 * presenter to drive directly.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import com.calsazo.calsazo.widget.SkuGSYVideoPlayer;

/**
 * What SkuVideoDetailActivity shows; SkuVideoDetailPresenter drives it.
 */
public interface DualVideoView extends BaseView {

    SkuGSYVideoPlayer getVideoPlayer();

    SkuGSYVideoPlayer getLeboView();

    RecyclerView getRecyclerView();
}
