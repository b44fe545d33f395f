/*
 * Declares an editor contract that hands the presenter a RecyclerView and a DubSimpleVideoPlayer
 * to drive, plus a title that takes the video name.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import com.calsazo.calsazo.widget.DubSimpleVideoPlayer;

/**
 * What DubRecordEditorActivity shows; DubRecordEditorPresenter drives it.
 */
public interface VideoListView extends BaseView {

    RecyclerView getRecyclerView();

    DubSimpleVideoPlayer getVideoPlayer();

    void showTitle(String videoName);
}
