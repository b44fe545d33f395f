/*
 * Plays a video with a list below it, handing the player and the RecyclerView to
 * SkuVideoDetailPresenter. onInitData creates the presenter with the launching Intent. Back
 * handling belongs to the presenter: both the system back press and the header back button end in
 * presenter.backPressed().
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.SkuVideoDetailPresenter;
import com.calsazo.calsazo.view.DualVideoView;
import com.calsazo.calsazo.widget.SkuGSYVideoPlayer;
import cn.leo.click.SingleClick;

public class SkuVideoDetailActivity extends BaseActivity implements DualVideoView {

    @Bind(R.id.vStatus)
    View vStatus;
    @Bind(R.id.videoPlayer)
    SkuGSYVideoPlayer videoPlayer;
    @Bind(R.id.tvMiddle)
    TextView tvMiddle;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlTop)
    RelativeLayout rlTop;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private SkuVideoDetailPresenter presenter;



    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        presenter = new SkuVideoDetailPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sku_video_list;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only if the presenter closes
        // it.
        presenter.backPressed();
    }

    @SingleClick
    @OnClick(R.id.rlBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls updateBottomBar(false) on each resume, not only on creation, so the state is set
        // again after returning from another screen.
        updateBottomBar(false);
    }

    @Override
    public SkuGSYVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public SkuGSYVideoPlayer getLeboView() {
        // Returns the player that getCurrentPlayer reports, cast to SkuGSYVideoPlayer, or null
        // when videoPlayer is unbound.
        return videoPlayer != null ? (SkuGSYVideoPlayer)videoPlayer.getCurrentPlayer() : null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

}
