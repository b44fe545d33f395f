/*
 * Shows an operations list page with pull-to-refresh and load-more, fed by an OperatePresenter
 * that reaches this activity through the MainCourseView methods. onInitData creates the presenter
 * from the intent and then hands refresh gestures to this activity through the delegate methods a
 * and b. Those methods, and the refresh button, call back into the presenter, so onInitData has to
 * run before any of them. Each resume also refreshes the bottom bar and records a page-browse
 * event.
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
import com.calsazo.calsazo.presenter.main.OperatePresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.main.MainCourseView;

public class OperateActivity extends BaseActivity
        implements BGARefreshLayout.a, MainCourseView {

    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @Bind(R.id.mainFirstList)
    RecyclerView mRecyclerView;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    private OperatePresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(true);
        // The event is logged with two fixed labels on every resume, so each return to the screen
        // counts again.
        SensorsTracker.getInstance().trackPageBrowse("\u52a8\u6001\u8fd0\u8425\u9875\u9762",
                "\u8fd0\u8425\u53ef\u914d\u7f6e\u4e8c\u7ea7\u9875\u9762");
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter gets the base display presenter and this activity as its view; this is the
        // only place it is assigned.
        presenter = new OperatePresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        // The delegate is registered before the view holder is attached, so pull gestures reach a
        // and b once the layout is set up.
        bgLayout.setDelegate(this);
        // The holder receives its three drawables before it is set on the layout.
        com.cn.refresh.category.a viewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        viewHolder.g(R.drawable.refreshing_1);
        viewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        viewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.setRefreshViewHolder(viewHolder);
    }

    @OnClick({R.id.tvRefresh, R.id.vBack})
    public void onClick(View v) {
        // Only tvRefresh and vBack are bound here; any other id does nothing.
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
    public void setTitle(String levelName) {
        tvTitle.setText(levelName);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // The null check covers presenter callbacks made before binding or after unbind has
        // cleared bgLayout.
        if(bgLayout != null){
            if(isRefreshing){
                bgLayout.c();
            }else{
                bgLayout.e();
            }
        }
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
        // The two views alternate: loading shows rlEmpty and hides the refresh layout, and not
        // loading does the opposite.
        rlEmpty.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    // 上拉加载更多开始，返回是否进行加载
    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // With nothing left, the indicator is stopped and false tells the layout that no load was
        // started.
        if(!presenter.hasMore()){
            setRefreshing(false);
            return false;
        }

        // 如果网络可用，则加载网络数据 不可用则取消刷新状态
        boolean isAvailable = NetworkAndTextUtils.hasNetwork(this);
        // The quiet hasNetwork check is used here, unlike the notifying check on pull-down; true
        // is returned only after loadMoreData has started.
        if(isAvailable){
            presenter.loadMoreData();
            return true;
        }else{
            setRefreshing(false);
            return false;
        }
    }

    @Override
    public void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // The bottom bar follows this list's scrolling through the base-class listener, added once
        // the adapter and layout manager are set.
        addBottomBarScrollListener(mRecyclerView);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id the binder requires, including mainFirstList for the
        // list.
        return R.layout.activity_operate;
    }
}
