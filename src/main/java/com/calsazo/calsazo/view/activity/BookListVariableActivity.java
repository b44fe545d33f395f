/*
 * Shows a book list in a RecyclerView inside a pull-to-refresh layout, with paging and data
 * loading handled by BookListVariablePresenter. onInitData builds the presenter from the launching
 * intent and only then registers this activity as the layout's delegate. The presenter calls back
 * through the RefreshListView methods to install the adapter, set the title text and call
 * setRefreshing. a and b, the overrides of the delegate interface, check the network before asking
 * the presenter to refresh or to load more. A scroll listener records the last scroll delta and
 * pauses image loading while the list moves.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.BookListVariablePresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.RefreshListView;

/**
 * 书单列表页面，支持下拉刷新和加载更多
 */

public class BookListVariableActivity extends BaseActivity implements BGARefreshLayout.a, RefreshListView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    //页面逻辑管理
    private BookListVariablePresenter presenter;
    /**
     * 列表控件最近一次滑动的纵向偏移量
     */
    private int scrollDy = 0;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new BookListVariablePresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        // The delegate is registered after the presenter is created, because a and b dereference
        // presenter.
        bgLayout.setDelegate(this);
        //下拉刷新头部控件的初始化
        com.cn.refresh.category.a viewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        viewHolder.g(R.drawable.refreshing_1);
        viewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        viewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(viewHolder);
    }

    @Override
    public void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only the latest vertical delta is kept, and its sign is read when scrolling
                // stops. For example, a final dy of -12 (moving toward the start of the list)
                // later passes true to updateBottomBar, and a final dy of 8 passes false.
                BookListVariableActivity.this.scrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                // Image loading stays paused while the list is dragged or settling. It resumes
                // only when the list is idle, after the bottom bar has been updated from the last
                // direction.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateBottomBar(scrollDy < 0);
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        // The presenter's message is shown as the page title, not as a toast.
        tvTitle.setText(msg);
    }

    @OnClick({R.id.rlBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                this.finish();
                break;
        }
    }

    @Override
    public void a(BGARefreshLayout bgaRefreshLayout) {
        // With a network, the presenter refreshes the data. Without one, setRefreshing(true) is
        // scheduled instead and the presenter is not called.
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.refreshData();
        } else {
            setRefreshing(true);
        }
    }

    @Override
    public boolean b(BGARefreshLayout bgaRefreshLayout) {
        // On the last page no load is started: b calls bgLayout.e() directly and returns false,
        // while every other path returns true.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        }
        // 如果网络可用，则加载网络数据
        if (NetworkAndTextUtils.hasNetwork(this)) {
            presenter.loadMoreData();
        } else {
            // Without a network, only a toast is shown and setRefreshing(false) is scheduled; the
            // presenter is not asked for more data.
            ToastUtil.showNoNetworkToast();
            setRefreshing(false);
        }
        return true;
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        if (bgLayout == null) {
            return;
        }
        // The runnable runs one second later through ThreadUtil, so the activity may have been
        // destroyed by then. The second null check covers onDestroy clearing bgLayout in between.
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
    public void onDestroy() {
        if (bgLayout != null) {
            // Clearing the field makes any pending setRefreshing runnable skip its work.
            bgLayout = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_booklist_variable;
    }
}
