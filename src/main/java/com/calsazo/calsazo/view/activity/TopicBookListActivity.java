/*
 * Shows a paged list of topic books inside a refresh layout. A presenter loads the pages and calls
 * back through ListPlainView to set the title, the adapter, the empty state and the end of a
 * refresh. onInitData creates the presenter before configuring the layout, whose delegate
 * callbacks a and b trigger refreshData and loadMoreData after a network check.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClick;
import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.TopicBookListPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.ListPlainView;

/**
 * 图书主题列表页
 */
public class TopicBookListActivity extends BaseActivity implements BGARefreshLayout.a, ListPlainView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    private TopicBookListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topicbooklist;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(true);
        // Each resume both shows the bottom bar and reports a page view to SensorsTracker.
        SensorsTracker.getInstance().trackPageBrowse("图书_主题书单", "主题书单");
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new TopicBookListPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());

        // Registering this activity as the delegate makes the layout call a and b below.
        bgLayout.setDelegate(this);

        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getBaseActivity(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        // Pull-down refresh is disabled, and the tvRefresh button in onClick also calls
        // refreshData.
        bgLayout.setPullDownRefreshEnable(false);
    }

    @Override
    public void showTitle(String title) {
        tvTitle.setText(title);
    }

    @OnClick({R.id.rlBack, R.id.tvRefresh})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvRefresh:
                // Unlike a, this path calls refreshData without a network check.
                presenter.refreshData();
                break;
        }
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // When the network check fails, no data request is made and finishRefresh is scheduled
        // instead.
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.refreshData();
        } else {
            finishRefresh();
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // On the last page, e is called at once and false is returned. Every other case returns
        // true, including when the network check fails and only finishRefresh runs.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        } else {
            if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
                presenter.loadMoreData();
            } else {
                finishRefresh();
            }
        }
        return true;
    }

    @Override
    public void finishRefresh() {
        // e runs after a 1000 ms delay, and the null check covers the case where unbind has
        // cleared bgLayout before the delay ends.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    bgLayout.e();
                }
            }
        }, 1000);
    }

    @Override
    public void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        addBottomBarScrollListener(mRecyclerView);
    }

    @Override
    public void showEmptyView(boolean hasEmpty) {
        // The empty view and the refresh layout are never shown together: true shows rlEmpty and
        // hides bgLayout, and false does the reverse.
        rlEmpty.setVisibility(hasEmpty ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(!hasEmpty ? View.VISIBLE : View.GONE);
    }

}
