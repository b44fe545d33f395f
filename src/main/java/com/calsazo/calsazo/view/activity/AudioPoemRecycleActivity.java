/*
 * Drives a poem audio playback screen. Annotated views show the title, progress, duration, reader
 * count and play icon, and a RecyclerView sits inside a BGARefreshLayout. onInitData builds an
 * AudioPoemRecyclePresenter with this activity as its TimeBarView and gives it the launching
 * Intent. From then on the presenter updates the screen through the view methods here, and clicks,
 * back presses, permission results and load-more requests are sent back to it. Six line images
 * form a waveform whose heights setSeekEnabled resets and setProgressMax steps up or down.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.AudioPoemRecyclePresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.TimeBarView;

public class AudioPoemRecycleActivity extends BaseActivity implements TimeBarView, BGARefreshLayout.a {
    @Bind(R.id.playSeekBar)
    DefaultTimeBar playSeekBar;
    @Bind(R.id.tvProgress)
    TextView tvPprogress;
    @Bind(R.id.tvDuration)
    TextView tvDuration;
    @Bind(R.id.tvReaderNum)
    TextView tvReaderNum;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.ivPlay)
    ImageView ivPlay;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.iv_line1)
    ImageView iv_line1;
    @Bind(R.id.iv_line2)
    ImageView iv_line2;
    @Bind(R.id.iv_line3)
    ImageView iv_line3;
    @Bind(R.id.iv_line4)
    ImageView iv_line4;
    @Bind(R.id.iv_line5)
    ImageView iv_line5;
    @Bind(R.id.iv_line6)
    ImageView iv_line6;
    @Bind(R.id.ivShare)
    ImageView ivShare;

    /**
     * These are the layout params of the six line images, captured once in onInitData.
     * setSeekEnabled and setProgressMax change these same objects and reapply them, so height
     * changes build up across calls.
     */
    RelativeLayout.LayoutParams lineParams1, lineParams2, lineParams3, lineParams4, lineParams5, lineParams6;

    /**
     * presenter is created in onInitData. onStop, onClick, onBackPressed and the load-more
     * callback use it without a null check, so they depend on onInitData having run; only
     * onRequestPermissionsResult guards against null.
     */
    private AudioPoemRecyclePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_poem_recycle;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new AudioPoemRecyclePresenter(getDisplayPresenter(), this);
        // The presenter receives the launching Intent before the refresh layout is set up below.
        presenter.init(getIntent());
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a viewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        viewHolder.g(R.drawable.refreshing_1);
        viewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        viewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(viewHolder);
        // Pull-down refresh is switched off, but the layout keeps this activity as its delegate.
        bgLayout.setPullDownRefreshEnable(false);
        // These casts assume each line image sits in a RelativeLayout; any other parent would
        // throw ClassCastException here.
        lineParams1 = (RelativeLayout.LayoutParams) iv_line1.getLayoutParams();
        lineParams2 = (RelativeLayout.LayoutParams) iv_line2.getLayoutParams();
        lineParams3 = (RelativeLayout.LayoutParams) iv_line3.getLayoutParams();
        lineParams4 = (RelativeLayout.LayoutParams) iv_line4.getLayoutParams();
        lineParams5 = (RelativeLayout.LayoutParams) iv_line5.getLayoutParams();
        lineParams6 = (RelativeLayout.LayoutParams) iv_line6.getLayoutParams();
    }


    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onStop() {
        // The presenter's audio is abandoned before the framework's onStop runs.
        presenter.abandAudio();
        super.onStop();
    }

    @Override
    public TextView getDurationView() {
        return tvDuration;
    }

    @Override
    public void setText(String text) {
        tvTitle.setText(text);
    }

    @Override
    public TextView getProgressView() {
        return tvPprogress;
    }

    @Override
    public void setTextWithVisibility(String text, boolean visible) {
        tvReaderNum.setText(text);
        // INVISIBLE rather than GONE, so the reader count keeps its space in the layout when
        // hidden.
        tvReaderNum.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public ImageView getShareView() {
        return ivShare;
    }

    @OnClick({R.id.rlBack, R.id.ivRewind, R.id.rlPre, R.id.rlPlay, R.id.rlNext, R.id.ivForward, R.id.rlShare,R.id.ivRead})
    public void onClick(final View view) {
        // Unknown ids fall through to the default branch and are ignored.
        switch (view.getId()) {
            case R.id.rlBack:
                presenter.finishPage();
                break;
            case R.id.ivRewind:
                presenter.rewind();
                break;
            case R.id.rlPre:
                // Previous and next share presenter.next: false for rlPre, true for rlNext.
                presenter.next(false);
                break;
            case R.id.rlPlay:
                presenter.checkStatus();
                break;
            case R.id.rlNext:
                presenter.next(true);
                break;
            case R.id.ivForward:
                presenter.forward();
                break;
            case R.id.rlShare:
                presenter.showShareWindow();
                break;
            case R.id.ivRead:
                presenter.poemRead();
                break;
            default:
                break;
        }
    }

    @Override
    public void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loading of images under the UrlConstants.lock tag is paused on every
                // scroll-state change. Loading resumes only when the state becomes
                // SCROLL_STATE_IDLE, and stays paused while dragging or settling.
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动时暂停图片加载,停止滚动后恢复
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // 如果处于录制状态,弹Dialog
        if (presenter.isRecording()) {
            // While the presenter reports recording, back opens the presenter's dialog with
            // argument "1" instead of leaving the screen.
            presenter.showDialog("1");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public DefaultTimeBar getSeekBar() {
        return playSeekBar;
    }

    @Override
    public void setPlayIcon(boolean b) {
        // true shows icon_poem_starting, false shows icon_poem_stop.
        ivPlay.setImageResource(b ? R.drawable.icon_poem_starting : R.drawable.icon_poem_stop);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // presenter is null until onInitData runs, so a permission result delivered earlier is
        // passed only to the superclass.
        if (presenter != null) {
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void a(BGARefreshLayout bgaRefreshLayout) {
    }

    @Override
    public boolean b(final BGARefreshLayout bgaRefreshLayout) {
        // On the last page, bgLayout.e() is called and false is returned. Otherwise more data is
        // loaded if the network check passes, or false is passed to setPlayEnabled if it fails;
        // both of those cases return true.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.loadMoreData();
        } else {
            setPlayEnabled(false);
        }
        return true;
    }

    @Override
    public void setPlayEnabled(final boolean b) {
        // bgLayout becomes null when the binder's unbind runs. It is checked now and again inside
        // the Runnable, because unbind may happen during the 1000 ms delay.
        if (null == bgLayout) return;
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != bgLayout) {
                    // true calls bgLayout.c(); false calls bgLayout.e(), the same call made on the
                    // last-page path.
                    if (b) bgLayout.c();
                    else bgLayout.e();
                }
            }
        }, 1000L);
    }

    @Override
    public void setSeekEnabled(boolean visible) {
        // Showing the lines resets their heights, which undoes drift from earlier setProgressMax
        // calls; hiding leaves the heights as they are. Heights are multiples of 2 × dp2px(6) in
        // ratio 3:1:5:5:1:3. For example, if dp2px returns 18, the heights are 108, 36, 180, 180,
        // 36 and 108 px.
        if (visible) {
            int poemPadding = ScreenUtils.dp2px(this, 6.0F);
            lineParams1.height = 3 * poemPadding * 2;
            lineParams2.height = poemPadding * 2;
            lineParams3.height = 5 * poemPadding * 2;
            lineParams4.height = 5 * poemPadding * 2;
            lineParams5.height = poemPadding * 2;
            lineParams6.height = 3 * poemPadding * 2;
            iv_line1.setLayoutParams(lineParams1);
            iv_line2.setLayoutParams(lineParams2);
            iv_line3.setLayoutParams(lineParams3);
            iv_line4.setLayoutParams(lineParams4);
            iv_line5.setLayoutParams(lineParams5);
            iv_line6.setLayoutParams(lineParams6);
        }
        // INVISIBLE keeps each line's space, so the layout does not shift when the waveform is
        // hidden.
        iv_line1.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        iv_line2.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        iv_line3.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        iv_line4.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        iv_line5.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        iv_line6.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setProgressMax(int position) {
        // 每16个刻度交替伸缩波形线条
        if (position % 32 > 15) {
            lineParams1.height += lineParams1.width / 4;
            iv_line1.setLayoutParams(lineParams1);
            lineParams2.height -= lineParams2.width / 2;
            iv_line2.setLayoutParams(lineParams2);
            lineParams3.height += lineParams3.width / 2;
            iv_line3.setLayoutParams(lineParams3);
            lineParams4.height += lineParams4.width / 2;
            iv_line4.setLayoutParams(lineParams4);
            lineParams5.height -= lineParams5.width / 2;
            iv_line5.setLayoutParams(lineParams5);
            lineParams6.height += lineParams6.width / 4;
            iv_line6.setLayoutParams(lineParams6);
        } else {
            lineParams1.height -= lineParams1.width / 4;
            iv_line1.setLayoutParams(lineParams1);
            lineParams2.height += lineParams2.width / 2;
            iv_line2.setLayoutParams(lineParams2);
            lineParams3.height -= lineParams3.width / 2;
            iv_line3.setLayoutParams(lineParams3);
            lineParams4.height -= lineParams4.width / 2;
            iv_line4.setLayoutParams(lineParams4);
            lineParams5.height += lineParams5.width / 2;
            iv_line5.setLayoutParams(lineParams5);
            lineParams6.height -= lineParams6.width / 4;
            iv_line6.setLayoutParams(lineParams6);
        }
    }


}
