/*
 * Hosts a list screen whose data, title and paging are driven by a presenter. onInitData creates
 * the presenter, lets it read the launching intent and registers this activity as the refresh
 * layout's delegate, with pull-down disabled. The presenter then calls back through the view
 * methods to set the title, install the adapter and toggle the loading and empty views. The
 * callbacks a and b send refresh and load-more requests to the presenter when the network check
 * passes; otherwise they schedule finishLoadMore.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.poem.StorySpeakAudioListPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.view.poem.PoemCommentView;

/**
 * 故事汇列表
 */
public class StorySpeakAudioListActivity extends BaseActivity implements BGARefreshLayout.a, PoemCommentView {

    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.iv_empty)
    ImageView ivEmpty;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private StorySpeakAudioListPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on creation, so the call is repeated each time the
        // screen returns to the foreground.
        updateBottomBar(false);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);
        StatusBarUtil.initStatusBar(this);


        // The presenter must exist before init and before any click or layout callback, because
        // onClick, a and b all dereference it without a null check.
        presenter = new StorySpeakAudioListPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        // Passing this lets the layout invoke the a and b overrides below.
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        // Pull-down refresh is turned off after the holder is set; tvRefresh still reaches
        // refreshData through onClick.
        bgLayout.setPullDownRefreshEnable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gx_course_read_list;
    }

    @OnClick({R.id.rlBack, R.id.tvRefresh})
    public void onClick(View view) {
        // Ids other than the two bound ones fall through without any action.
        switch (view.getId()) {
            case R.id.rlBack:
                presenter.finishPage();
                break;

            case R.id.tvRefresh:
                presenter.refreshData();
                break;
        }
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // If checkNetworkAndNotify returns false, no refresh is requested and finishLoadMore is
        // scheduled instead.
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.refreshData();
        }else{
            finishLoadMore();
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {

        // On the last page it calls bgLayout.e() at once and returns false. Otherwise it returns
        // true whether or not the network check passed, and schedules finishLoadMore when the
        // check failed.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.loadMoreData();
        }else{
            finishLoadMore();
        }
        return true;
    }

    // Ends the refresh layout's loading state after one second.
    @Override
    public void finishLoadMore() {
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check covers the case where unbind has cleared bgLayout before this
                // delayed task runs.
                if (bgLayout != null) {
                    bgLayout.e();
                }
            }
        }, 1000L);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Only the empty-state image is toggled; rlEmpty and tvEmpty are left as they are.
        ivEmpty.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // Removing the item animator makes adapter updates apply without change animations.
        mRecyclerView.setItemAnimator(null);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading for this tag is paused on every state change and resumed only at
                // SCROLL_STATE_IDLE. For example, a fling passes through SETTLING, which pauses
                // loading, and then IDLE, which resumes it.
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
    public void setRefreshing(boolean isRefreshing) {
        // The two views are shown one at a time: true shows rlEmpty and hides bgLayout, and false
        // does the reverse.
        rlEmpty.setVisibility(isRefreshing ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(!isRefreshing ? View.VISIBLE : View.GONE);
    }
}
