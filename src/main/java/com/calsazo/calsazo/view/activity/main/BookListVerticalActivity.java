/*
 * Shows a vertical pull-to-refresh list whose contents come from a BookListVerticalPresenter.
 * onInitData builds the presenter from the launching intent and makes the activity the refresh
 * layout's delegate. The presenter then drives the screen through the view methods setupList,
 * setTitle, setLoading and setRefreshing. Pull-down, the refresh button and pull-up load-more all
 * end in presenter calls, most of them gated by a network check. The presenter field is assigned
 * only in onInitData, so those callbacks depend on it having run first.
 */
package com.calsazo.calsazo.view.activity.main;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.main.BookListVerticalPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.main.MainListView;

public class BookListVerticalActivity extends BaseActivity
        implements BGARefreshLayout.a, MainListView {

    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    private BookListVerticalPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, not only when it is first shown.
        updateBottomBar(true);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter receives both the base display presenter and this activity as its view.
        presenter = new BookListVerticalPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        // The delegate is set before the refresh view holder; from here on the layout's pull
        // gestures arrive in a and b below.
        bgLayout.setDelegate(this);
        // The holder gets its three drawables before it is attached to the layout.
        com.cn.refresh.category.a viewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        viewHolder.g(R.drawable.refreshing_1);
        viewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        viewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.setRefreshViewHolder(viewHolder);
    }

    @Override
    public void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // The base-class hook ties the bottom bar to this list's scrolling, after the adapter and
        // layout manager are in place.
        addBottomBarScrollListener(mRecyclerView);
    }

    @OnClick({R.id.tvRefresh, R.id.vBack})
    public void onClick(View v) {
        // Both bound ids arrive here, and any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.vBack:
                getDisplayPresenter().hideDialogs();
                break;
            case R.id.tvRefresh:
                presenter.refreshData();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    // 下拉刷新开始
    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // 如果网络可用，则加载网络数据 不可用则取消刷新状态
        boolean isAvailable = NetworkAndTextUtils.checkNetworkAndNotify(this);
        if(isAvailable){
            presenter.refreshData();
        } else{
            setRefreshing(true);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Exactly one of the two views is shown: setLoading(true) gives rlEmpty VISIBLE and
        // bgLayout GONE, and setLoading(false) gives the reverse.
        rlEmpty.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    // 上拉加载更多开始，返回是否进行加载
    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // When nothing is left to load, the indicator is told to stop and false is returned, so
        // the layout starts no load-more.
        if(!presenter.hasMore()){
            setRefreshing(false);
            return false;
        }

        // 如果网络可用，则加载网络数据 不可用则取消刷新状态
        boolean isAvailable = NetworkAndTextUtils.hasNetwork(this);
        // This uses hasNetwork rather than the checkNetworkAndNotify call made on pull-down; true
        // is returned only when loadMoreData has actually been started.
        if(isAvailable){
            presenter.loadMoreData();
            return true;
        }else{
            setRefreshing(false);
            return false;
        }
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // bgLayout is null before binding and after unbind clears it, so a presenter callback that
        // arrives late does nothing instead of throwing.
        if(bgLayout != null){
            if(isRefreshing){
                bgLayout.c();
            }else{
                bgLayout.e();
            }
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id the generated binder requires, or binding fails.
        return R.layout.activity_booklist_vertical;
    }
}
