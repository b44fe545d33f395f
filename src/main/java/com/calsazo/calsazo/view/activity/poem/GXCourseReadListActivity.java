/*
 * Shows a paged list for the 国学点读 screen and leaves all data work to GXCourseReadListPresenter.
 * The presenter calls back into this activity through the PoemCommentView methods to set the
 * title, install the adapter, toggle the empty state and end loading. onInitData must create the
 * presenter before any click or refresh callback arrives, since each of those dereferences it.
 * Pull-down refresh is switched off, so BGARefreshLayout only drives load-more. A network check
 * comes before each load, and every path that does not fetch ends the loading indicator itself.
 */
package com.calsazo.calsazo.view.activity.poem;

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
import com.cn.refresh.category.BGAMeiTuanRefreshViewHolder;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.poem.GXCourseReadListPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.poem.PoemCommentView;

/**
 * 功    能：国学点读
 */
public class GXCourseReadListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, PoemCommentView {

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @Bind(R.id.iv_empty)
    ImageView ivEmpty;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private GXCourseReadListPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        // init receives the launching intent and may call back setTitle or setupList at once, and
        // both use the bound views.
        presenter = new GXCourseReadListPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        //下拉刷新、上滑加载更多
        bgLayout.setDelegate(this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = new BGAMeiTuanRefreshViewHolder(getDisplayPresenter().getContext(), true);
        refreshViewHolder.setPullDownImageResource(R.drawable.refreshing_1);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.custom_refresh_mt_refreshing);
        // The layout needs the RecyclerView to detect the end of the list for load-more. Pull-down
        // is disabled right after, so the tvRefresh button is the screen's direct route to
        // refreshData.
        bgLayout.setRecyclerView(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        //上拉加载更多
        bgLayout.setPullDownRefreshEnable(false);
    }

    @OnClick({R.id.rlBack, R.id.tvRefresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack://返回
                presenter.finishPage();
                break;
            case R.id.tvRefresh://刷新
                presenter.refreshData();
                break;

        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network, no refresh is requested and the indicator is closed through
        // finishLoadMore instead.
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.refreshData();
        } else {
            finishLoadMore();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // On the last page, endLoadingMore resets the footer and false tells BGARefreshLayout that
        // no load is under way. true means a load has begun or, with no network, will be ended by
        // finishLoadMore one second later.
        if (presenter.isLastPage()) {
            bgLayout.endLoadingMore();
            return false;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.loadMoreData();
        } else {
            finishLoadMore();
        }
        return true;
    }

    @Override
    public void finishLoadMore() {
        // Ending the load is posted 1000 ms later rather than done at once. bgLayout is checked
        // for null because the binder's unbind sets it to null, and this delayed task can outlive
        // the bound views.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    bgLayout.endLoadingMore();
                }
            }
        }, 1 * 1000);
    }

    @Override
    public void setLoading(boolean show) {
        // Despite its name, setLoading only shows or hides ivEmpty.
        ivEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupList(RecyclerView.Adapter mAdapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // Item animations are turned off, so adapter change notifications redraw rows without the
        // default animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image requests tagged UrlConstants.lock are paused on every scroll-state change
                // and resumed only when the list settles to SCROLL_STATE_IDLE. Images therefore
                // load while the list is still, not during drags or flings.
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
    public void setRefreshing(boolean empty) {
        // Here empty = true shows rlEmpty and hides the refresh layout with its list; false does
        // the reverse, so exactly one of the two is visible.
        rlEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gx_course_read_list;
    }

}
