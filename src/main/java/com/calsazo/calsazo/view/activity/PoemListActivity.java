/*
 * Shows a refreshable list backed by PoemListPresenter, with an empty-state panel that swaps
 * places with the list. onInitData builds the presenter from the launching intent, makes this
 * activity the refresh layout's delegate and installs a refresh view holder over the recycler
 * view. setupRecyclerView receives the adapter and layout manager and tracks scrolling to pause
 * images and update the bottom bar. The delegate methods a and b check the network before asking
 * the presenter to refresh or load more. finishLoading ends either state after a one-second delay.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.presenter.PoemListPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.ListRefreshView;

public class PoemListActivity extends BaseActivity implements BGARefreshLayout.a, ListRefreshView {
    /**
     * tvRefresh is the only bound click, and it calls presenter.refresh rather than the
     * refreshData used by a.
     */
    @OnClick({R.id.tvRefresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRefresh:
                presenter.refresh();
                break;
        }
    }

    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    private PoemListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poemlist;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(true);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        presenter = new PoemListPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        // With this activity as delegate, its a and b methods receive the layout's callbacks.
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Holds only the dy of the latest onScrolled call, not a running total; its sign decides the
     * bottom bar once scrolling stops.
     */
    private int scrollDistance = 0;

    @Override
    public void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollDistance = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            // Image loading is paused while scrolling and resumed once the list is idle.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ImageLoader.pauseTag2(PoemListActivity.this, UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A negative last dy passes true: a final dy of -15 gives true, and 20 gives
                    // false.
                    updateBottomBar(scrollDistance < 0);
                    ImageLoader.resumeTag2(PoemListActivity.this, UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(PoemListActivity.this, UrlConstants.lock);
                }
            }
        });
    }

    @Override
    public void showEmptyView(boolean visible) {
        // Exactly one of rlEmpty and bgLayout is visible, and GONE frees the hidden one's space.
        rlEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void a(BGARefreshLayout bgRefresh) {
        // Without a network, finishLoading(true) still runs, so the refresh state is always ended.
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.refreshData();
        } else {
            finishLoading(true);
        }
    }

    @Override
    public boolean b(BGARefreshLayout bgRefresh) {
        // On the last page b calls bgLayout.e and returns false without contacting the presenter.
        // Otherwise it returns true whether or not a load started.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        }
        if (NetworkAndTextUtils.hasNetwork(this)) {
            presenter.loadMoreData();
        } else {
            // Without a network, finishLoading(false) schedules the bgLayout.e branch, and a toast
            // is shown.
            finishLoading(false);
            ToastUtil.show();
        }
        return true;
    }

    @Override
    public void finishLoading(final boolean refreshing) {
        // bgLayout is checked here and again inside the runnable, because unbind can null it
        // during the 1000 ms delay.
        if (bgLayout == null) return;
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    if (refreshing) {
                        bgLayout.c();
                    } else {
                        bgLayout.e();
                    }
                }
            }
        }, 1000L);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // presenter is null until onInitData runs, so an earlier permission result still reaches
        // the superclass but not the presenter.
        if (presenter != null) {
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
