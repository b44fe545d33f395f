package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import com.calsazo.calsazo.widget.SkuGSYVideoPlayer;

/**
 * Screen with two video players above a list.
 */
public interface DualVideoView extends BaseView {

    SkuGSYVideoPlayer getVideoPlayer();

    SkuGSYVideoPlayer getLeboView();

    RecyclerView getRecyclerView();
}
