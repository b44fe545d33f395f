/*
 * Shows a paged RecyclerView list supplied by MyCollectedPresenter and switches among list, empty
 * and no-network layouts when the presenter calls the MyCollectedView methods. onInitData must run
 * before clicks or refresh callbacks, because it creates the presenter and registers this class as
 * the refresh layout's delegate. In that delegate, b asks the presenter for the next page unless
 * it reports the last page, and a and b both check the network first. A scroll listener pauses
 * tagged image loading while the list moves and resumes it at rest.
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
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.MyCollectedPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.MyCollectedView;

/**
 * 我的收藏
 */

public class MyCollectedActivity extends BaseActivity implements BGARefreshLayout.a, MyCollectedView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.tvAdd)
    TextView tvAdd;
    @Bind(R.id.ivNodata)
    ImageView ivNodata;
    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @Bind(R.id.rlEmptyNoNetWork)
    RelativeLayout rlEmptyNoNetWork;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    /**
     * Created in onInitData; onClick and b dereference it without a null check.
     */
    private MyCollectedPresenter presenter;

    /**
     * Holds the dy of the latest onScrolled call, where a negative value means the last movement
     * was toward the top. It starts at 0, so reaching idle before any scroll passes false to
     * updateBottomBar.
     */
    private int scrollDy = 0;

    @Override
    public int getLayoutId() {

        return R.layout.activity_mycollected;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the same value the scroll listener passes after an upward scroll.
        updateBottomBar(true);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {

        setStatusBarVisibility(mFakeStatusBar);
        // The presenter gets this activity as its view and reads its starting state from the
        // launching intent.
        presenter = new MyCollectedPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        // Registers this class as the delegate, so the a and b overrides below receive the
        // layout's callbacks.
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().
                getContext(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        bgLayout.setPullDownRefreshEnable(false);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {

        // Each call adds a new scroll listener alongside the adapter and layout manager.
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every state change pauses the UrlConstants.lock tag, and only SCROLL_STATE_IDLE
                // resumes it. For example, a drag pauses, a fling pauses again, and an idle after
                // dy = -12 calls updateBottomBar(true) and then resumes.
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateBottomBar(scrollDy < 0);
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }

            }
        });
    }

    @OnClick({R.id.rlBack, R.id.tvAdd,R.id.tvRefresh})
    public void onClick(View view) {
        // Ids other than these three fall through with no action.
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvAdd:
                presenter.lookRound();
                break;
            case R.id.tvRefresh:
                presenter.refreshData();
                break;
        }
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // When the network check fails and notifies, finishLoadMore is scheduled. When it passes,
        // nothing else happens here.
        if (!NetworkAndTextUtils.checkNetworkAndNotify(MyCollectedActivity.this)) {
            finishLoadMore();
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {

        // On the last page, bgLayout.e() is called at once and false is returned. Otherwise true
        // is returned whether or not loadMoreData was actually called.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        } else {
            if (NetworkAndTextUtils.checkNetworkAndNotify(MyCollectedActivity.this)) {
                presenter.loadMoreData();
            } else {
                finishLoadMore();
            }
            return true;
        }
    }


    @Override
    public void finishLoadMore() {
        // The call is delayed by 1000 ms. The null check covers a runnable that fires after unbind
        // has cleared bgLayout.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    bgLayout.e();
                }
            }
        }, 1000L);
    }

    @Override
    public void showNoDataIcon(boolean isBook) {
        // isBook selects both the icon and the tvAdd label, so the two always agree.
        ivNodata.setImageResource(isBook ?
                R.drawable.icon_nodata_favor_book : R.drawable.icon_nodata_favor_article);
        tvAdd.setText(isBook ? "添加书籍" : "添加文章");
    }

    @Override
    public void showEmptyView(boolean isShow) {
        // The empty view and the list are shown in opposite states, and the no-network view is
        // hidden either way.
        emptyLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
        rlEmptyNoNetWork.setVisibility(View.GONE);
    }

    @Override
    public void showEditButton(boolean isShow) {
        // Only the list container's visibility changes here.
        bgLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorView(boolean isShow) {

        // Whether isShow is true or false, the empty view and list are hidden. So
        // showErrorView(false) leaves all three views hidden.
        rlEmptyNoNetWork.setVisibility(isShow ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(View.GONE);
        bgLayout.setVisibility(View.GONE);
    }

}
