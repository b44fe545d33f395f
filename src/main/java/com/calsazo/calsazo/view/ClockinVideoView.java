/*
 * Pairs a ClockinVideoPlayer, which both getVideoPlayer and getCurrentPlayer return, with
 * description, video-name, name-line, share and back widgets, plus setVideoUrl and showPlayer;
 * error layouts come from BaseView.
 */
package com.calsazo.calsazo.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsazo.calsazo.widget.ClockinVideoPlayer;

public interface ClockinVideoView extends BaseView{

    ClockinVideoPlayer getVideoPlayer();

    void showPlayer();
    TextView getDescView();

    void setVideoUrl(String url);
    RelativeLayout getBackLayout();

    TextView getShareView();

    View getVideoNameLineView();

    ClockinVideoPlayer getCurrentPlayer();

    TextView getVideoNameView();
}
