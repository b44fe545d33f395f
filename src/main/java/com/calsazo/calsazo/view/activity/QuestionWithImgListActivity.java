/*
 * Shows a paged list of questions inside a BGARefreshLayout, backed by
 * QuestionWithImgListPresenter. onInitData creates the presenter, reads the intent and sets this
 * activity as the layout's delegate with a custom refresh holder, with pull-down refresh turned
 * off. The delegate callbacks a and b request a refresh or the next page only when the network
 * check passes, and otherwise they go straight to onLoadComplete. The presenter reports back
 * through ListStateView by calling bindAdapter, setEmpty and onLoadComplete.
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
import com.calsazo.calsazo.presenter.QuestionWithImgListPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.ListStateView;

public class QuestionWithImgListActivity extends BaseActivity implements BGARefreshLayout.a, ListStateView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;

    private QuestionWithImgListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_with_img_list;
    }

    /**
     * This passes true to updateBottomBar, while the audio question screen passes false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //update bottom bar
        updateBottomBar(true);
        onSuspendChanged(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // The status bar is handled through the fake status bar view instead of StatusBarUtil.
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new QuestionWithImgListPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());

        bgLayout.setDelegate(this);
        com.cn.refresh.category.a mtRefreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        mtRefreshViewHolder.g(R.drawable.refreshing_1);
        mtRefreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        mtRefreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(mtRefreshViewHolder);
        // With pull-down turned off, the tvRefresh button is the other way this screen calls
        // refreshData.
        bgLayout.setPullDownRefreshEnable(false);
    }

    @Override
    public void showTitle(String title) {
        tvTitle.setText(title);
    }

    @OnClick({R.id.rlBack, R.id.tvRefresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                // Back closes the activity directly instead of going through the presenter.
                finish();
                break;
            case R.id.tvRefresh:
                presenter.refreshData();
                break;
        }
    }


    //////////////////////////////// 以下部分为 刷新数据 和 加载更多 ////////////////////////////////

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        //刷新数据
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            // This runs only after checkNetworkAndNotify returns true.
            presenter.refreshData();
        } else {
            onLoadComplete();//停止刷新
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        //是否到最后一页
        if (presenter.isLastPage()) {
            // On the last page, bgLayout.e() is called right away without the one-second delay,
            // and no load is requested.
            bgLayout.e();
            return false;
        }
        //加载更多
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.loadMoreData();
        } else {
            onLoadComplete();//停止刷新
        }
        // True is returned both when a load starts and when the network check fails.
        return true;
    }

    @Override
    public void onLoadComplete() {
        // The call is delayed by 1000 ms. If the binder's unbind has nulled bgLayout before the
        // runnable runs, the null check skips the call.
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
    public void bindAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        //设置显示方式
        mRecyclerView.setLayoutManager(layoutManager);
        // The scroll listener is added after the adapter and layout manager are set.
        addBottomBarScrollListener(mRecyclerView);
    }

    @Override
    public void setEmpty(boolean isEmpty) {
        // An empty result hides the entire refresh layout, list included, and shows rlEmpty in its
        // place.
        rlEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
