package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import com.calsazo.calsazo.widget.DubSimpleVideoPlayer;

/**
 * Video list screen sharing one player across the rows.
 */
public interface VideoListView extends BaseView {

    RecyclerView getRecyclerView();

    DubSimpleVideoPlayer getPlayer();

    void showTitle(String videoName);
}
