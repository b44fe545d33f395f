/*
 * Shows a paged list in a refresh layout, with a no-network panel and an empty panel that can take
 * its place. onInitData builds the presenter from the launch intent and sets up bgLayout. The
 * HistoryView methods fill in the list, the title and the panels. Retry taps and the delegate
 * callbacks a and b check the network first. They then call presenter.refreshData or loadMoreData,
 * or switch to the no-network panel and schedule a delayed call on bgLayout. onDestroy nulls
 * bgLayout so that delayed tasks and panel switches arriving later do nothing.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.HistoryPresenter;
import com.calsazo.calsazo.view.HistoryView;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;

public class HistoryActivity extends BaseActivity implements BGARefreshLayout.a, HistoryView
{

    private HistoryPresenter presenter;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.rl_collect_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.empty_layout)
    RelativeLayout rl_empty;
    @Bind(R.id.rl_notwork)
    RelativeLayout rl_notwork;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.tvHistoryDes)
    TextView tvHistoryDes;


    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new HistoryPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());







        // Registers this activity, which implements BGARefreshLayout.a, as the layout's delegate;
        // the a and b methods below are that interface's.
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getBaseActivity(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        // 关闭下拉刷新
        bgLayout.setPullDownRefreshEnable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(true);
    }

    @Override
    public void showRemindCount(String count){
        // Appends to whatever the title shows now: "History" with count "3" becomes "History (3)",
        // and a second call with "3" gives "History (3) (3)".
        setTitle(tvTitle.getText().toString()+" ("+count+")");
    }

    @Override
    public void setTitle(String title){
        tvTitle.setText(title);
    }
    @OnClick({R.id.rlBack,R.id.tv_refresh})
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.rlBack:
               finish();
               break;
           case R.id.tv_refresh:
               // Checks with the application context. With no network only a toast appears, and
               // neither bgLayout nor the presenter is touched.
               if(NetworkAndTextUtils.hasNetwork(XApplication.getInstance())){
                   bgLayout.e();
                   presenter.refreshData();
               }else{
                   ToastUtil.showNoNetwork();
               }
               break;
       }
    }


    @Override
    public void onDestroy() {
        // Clearing the field before super.onDestroy makes showEmptyView and the delayed task in
        // showErrorView return early for any call that arrives after destruction.
        if (bgLayout != null){
            bgLayout = null;
        }
        super.onDestroy();
    }


    @Override
    public void a(BGARefreshLayout refreshLayout) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)){
            showEmptyView(false, false);
            presenter.refreshData();
        }else{
            showEmptyView(true, true);
            showErrorView(true);
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // On the last page this calls bgLayout.e() and returns false without any network check.
        // Every other path returns true, whether more data was requested or a delayed bgLayout.e()
        // was scheduled.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        }

        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            showEmptyView(false, false);
            presenter.loadMoreData();
        } else {
            showErrorView(false);
        }
        return true;
    }

    @Override
    public void showErrorView(final boolean isRefreshing) {
        if (bgLayout == null) {
            return;
        }
        // Because of the one-second delay, bgLayout may be gone by the time the task runs, hence
        // the second null check inside.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    if (isRefreshing) {
                        bgLayout.c();
                    } else {
                        bgLayout.e();
                    }
                }
            }
        }, 1000L);
    }

    @Override
    public void showEmptyView(boolean list_empty, boolean show_network) {
        if (rl_notwork == null || rl_empty == null || bgLayout == null) {
            return;
        }
        // show_network wins over list_empty. With (true, any) only the no-network panel shows,
        // with (false, true) only the empty panel, and with (false, false) only the refresh layout
        // holding the list.
        if (show_network) {
            rl_notwork.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
            bgLayout.setVisibility(View.GONE);
        } else {
            rl_notwork.setVisibility(View.GONE);
            rl_empty.setVisibility(list_empty ? View.VISIBLE : View.GONE);
            bgLayout.setVisibility(list_empty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        addBottomBarScrollListener(mRecyclerView);
    }
}
