/*
 * Shows one column of dub items as a paged list whose data comes from a DubMineItemPresenter.
 * onInitData reads the column from the arguments set by newInstance, builds the presenter from the
 * host activity's intent and registers itself as the refresh layout's delegate. The presenter then
 * hands back an adapter and layout manager through setupList and drives setLoading and showEmpty.
 * The refresh button and the delegate callbacks a and b ask the presenter to refresh or to load
 * the next page; only the callbacks check for a network first.
 */
package com.calsazo.calsazo.view.fragment.dub;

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
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.dub.DubMineItemPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.fragment.BaseFragment;
import com.calsazo.calsazo.view.view.dub.DubRecordView;

public class DubDetailMinetemFragment extends BaseFragment implements BGARefreshLayout.a, DubRecordView {
    public static final String LAZY_LOAD_KEY = "lazyload";
    public static final String COLUMN_KEY = "column";

    @Bind(R.id.rlEmptyNoNetWork)
    RelativeLayout rlEmptyNoNetWork;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;

    private DubMineItemPresenter presenter;
    /**
     * This stays 1 only until onInitData replaces it with the argument value, and Bundle.getInt
     * gives 0 if the key is absent.
     */
    private int column = 1;

    @Override
    public int initJoinPoints() {
        return column;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dub_mine_item_common;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // This needs the arguments Bundle that newInstance sets; getArguments() is null for a
        // fragment created any other way, and this line then throws.
        column = getArguments().getInt(COLUMN_KEY);
        // The presenter is created before setDelegate, so the callbacks a and b never find it
        // null.
        presenter = new DubMineItemPresenter(getDisplayPresenter(), this);
        presenter.init(getActivity().getIntent());
        bgLayout.setDelegate(this);

        com.cn.refresh.category.a viewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        viewHolder.g(R.drawable.refreshing_1);
        viewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        viewHolder.i(R.drawable.custom_refresh_mt_refreshing);

        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(viewHolder);
        bgLayout.setPullDownRefreshEnable(false);
    }

    /**
     * Stores the column and the lazy-load flag in the arguments Bundle, which the framework keeps
     * when it re-creates the fragment, so onInitData can read the column back.
     */
    public static DubDetailMinetemFragment newInstance(int column, boolean isLazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean(LAZY_LOAD_KEY, isLazyLoad);
        args.putInt(COLUMN_KEY, column);
        DubDetailMinetemFragment fragment = new DubDetailMinetemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The pause runs on every state change before the branch, so the idle state ends
                // resumed and any other state ends paused; for example, dragging and then coming
                // to rest gives pause, pause, then pause, resume.
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                // 静止时继续加载图片，滑动时暂停
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });
    }

    @OnClick({R.id.tvRefresh})
    public void onClick(View view) {
        if (view.getId() == R.id.tvRefresh) {
            presenter.refreshData();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // When loading is true, the no-network panel is shown and the list layout is hidden; false
        // does the reverse, so exactly one of the two is visible.
        rlEmptyNoNetWork.setVisibility(loading ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    // 下拉刷新开始
    @Override
    public void a(BGARefreshLayout refreshLayout) {
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            presenter.refreshData();
        }
    }

    // 上拉加载更多
    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // At the last page it calls bgLayout.e() and returns false without asking the presenter;
        // otherwise it returns true, whether it loaded more or, with no network, fell back to
        // showEmpty.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        }
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            presenter.loadMore();
        } else {
            showEmpty();
        }
        return true;
    }

    @Override
    public void showEmpty() {
        // Both checks are needed because unbind sets bgLayout to null, which can happen before the
        // 1000 ms delay ends, so the field is read again inside the task.
        if (bgLayout == null) {
            return;
        }
        ThreadUtil.postDelayed(() -> {
            if (bgLayout == null) {
                return;
            }
            bgLayout.c();
            bgLayout.e();
        }, 1000);
    }
}
