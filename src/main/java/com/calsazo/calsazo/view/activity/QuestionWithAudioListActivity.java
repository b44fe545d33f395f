/*
 * Shows a presenter-driven list in a RecyclerView wrapped by a BGARefreshLayout, with a title bar,
 * a back button and an empty panel that offers a refresh. onInitData builds the presenter from the
 * launching intent and then registers this activity as the layout's delegate. The presenter calls
 * back through ListActionView to set the title, install the adapter, switch the empty state and
 * end loading. Requests coming from the layout through a and b pass a network check before they
 * reach the presenter.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.calsazo.calsazo.presenter.QuestionWithAudioListPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.ListActionView;

public class QuestionWithAudioListActivity extends BaseActivity implements BGARefreshLayout.a, ListActionView {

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

    /**
     * Created in onInitData; the click handler and both delegate callbacks rely on it already
     * being set.
     */
    private QuestionWithAudioListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_with_audio_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);

        presenter = new QuestionWithAudioListPresenter(getDisplayPresenter(), this);
        // The presenter reads its arguments before the delegate is attached, so it exists before
        // any layout callback can reach it.
        presenter.init(getIntent());

        bgLayout.setDelegate(this);
        // 初始化下拉刷新控件
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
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

    @OnClick({R.id.rlBack, R.id.tvRefresh})
    public void onClick(View view) {
        // Both bound clicks arrive here; tvRefresh makes the same refreshData call that a makes,
        // but without a network check.
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvRefresh:
                presenter.refreshData();
                break;
        }
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.refreshData();
        } else {
            finishLoading();
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        if (presenter.isLastPage()) {// 如果已加载全部，则不再加载
            bgLayout.e();  // 结束加载更多
            return false;
        }

        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.loadMoreData();
        } else {
            finishLoading();
        }
        return true;
    }

    /**
     * 延时结束刷新动画
     */
    @Override
    public void finishLoading() {
        // Every call waits one second; the null check covers a view that unbind has cleared before
        // the runnable fires.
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
    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager) {
        // Item animations are switched off with a null animator. Each call adds one more scroll
        // listener to the view.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loads with the UrlConstants.lock tag are paused on every scroll state
                // change and resumed only when scrolling reaches SCROLL_STATE_IDLE, so they stay
                // paused while the list is dragged or flung.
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
        // The two views never show together: true shows rlEmpty and hides bgLayout, and false does
        // the reverse.
        rlEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
