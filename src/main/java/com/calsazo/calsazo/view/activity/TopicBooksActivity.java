/*
 * Shows a topic's book list in a RecyclerView inside a BGARefreshLayout, and swaps in an
 * empty-state panel when the list is empty. onInitData builds a TopicBooksPresenter with this
 * activity as its view, hands it the launching Intent, then configures the refresh layout and
 * disables pull-down. The activity implements ListBasicView through showTitle, setAdapter,
 * setEmpty and finishLoading. The layout's refresh and load-more callbacks reach the presenter
 * only after a network check passes, while a tap on tvRefresh calls refreshData directly.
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
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.TopicBooksPresenter;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.ListBasicView;

/**
 * 专属主题-图书列表
 */
public class TopicBooksActivity extends BaseActivity implements BGARefreshLayout.a, ListBasicView {

    private TopicBooksPresenter presenter;

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @Override
    public int getLayoutId() {
        return R.layout.activity_topicbooks;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        //状态栏处理
        setStatusBarVisibility(mFakeStatusBar);
        //初始化业务逻辑
        presenter = new TopicBooksPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
        //初始化刷新
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        bgLayout.setPullDownRefreshEnable(false);//关闭下拉刷新
        // Applies the stored suspend status once during init through the base activity's
        // onSuspendChanged.
        onSuspendChanged(AppPreferences.isSuspendStatus());
    }

    @Override
    public void showTitle(String title) {
        tvTitle.setText(title);
    }
    @OnClick({R.id.rlBack,R.id.tvRefresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvRefresh://刷新
                presenter.refreshData();
                break;
        }
    }

    /**
     * 开始刷新
     */
    @Override
    public void a(BGARefreshLayout bgaRefreshLayout) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.refreshData();
        }else{
            finishLoading();
        }
    }
    /**
     * 开始加载更多
     */
    @Override
    public boolean b(BGARefreshLayout bgaRefreshLayout) {
        // On the last page, b calls bgLayout.e() and returns false without asking the presenter
        // for data. Otherwise it returns true whether or not the network check passes, and a
        // failed check goes to finishLoading instead of loadMoreData.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.loadMoreData();
        }else{
            finishLoading();
        }
        return true;
    }

    @Override
    public void finishLoading() {
        // bgLayout.e() runs 1000 ms later rather than at once. The null check skips it if bgLayout
        // has been cleared by then, as the binder's unbind does.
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
    public void setAdapter(RecyclerView.Adapter adpter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adpter);
        mRecyclerView.setLayoutManager(layoutManager);
        // Each setAdapter call adds another scroll listener. On every state change, image requests
        // tagged UrlConstants.lock are paused, and they are resumed only when the state is
        // SCROLL_STATE_IDLE. For example, dragging and settling both leave them paused.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动时暂停加载图片，停止滑动后恢复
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
    public void setEmpty(boolean visible) {
        // The empty panel and the refresh layout always get opposite visibility: true shows
        // rlEmpty and hides bgLayout, and false does the reverse.
        rlEmpty.setVisibility(visible?View.VISIBLE:View.GONE);
        bgLayout.setVisibility(visible?View.GONE:View.VISIBLE);
    }

}
