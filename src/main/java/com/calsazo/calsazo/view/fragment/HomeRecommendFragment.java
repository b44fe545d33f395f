/*
 * Shows the home recommendation list as a view driven by HomeRecommendPresenter. onInitData
 * creates the presenter with this fragment and the activity intent, then sets up the refresh
 * layout. setupList, setLoading and showRetry are the HomeRecommendView side that the presenter
 * receives. A scroll listener turns item 0's offset into header visibility and alpha events and
 * pauses image loading while the list moves. Visibility, start, stop and configuration changes are
 * forwarded to the presenter once it exists.
 */
package com.calsazo.calsazo.view.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.HomeRecommendPresenter;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.HomeRecommendView;

public class HomeRecommendFragment extends SubjectFragment implements BGARefreshLayout.a, HomeRecommendView {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    private HomeRecommendPresenter presenter;
    /**
     * Holds only the dy of the latest onScrolled call, not a running total. The idle-state handler
     * reads its sign to decide the bottom bar.
     */
    private int scrollY = 0;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // presenter stays null until this runs, which is why every lifecycle override below checks
        // it first.
        presenter = new HomeRecommendPresenter(getDisplayPresenter(), this);
        presenter.init(getActivity().getIntent());
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), false);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.setRefreshViewHolder(refreshViewHolder);

    }

    @Override
    public void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, DividerItemDecoration dividerItemDecoration) {

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        //设置recyclerView的滚动监听回调
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This sets the field to the raw delta. The local scrollY declared further down
                // shadows it inside this block.
                scrollY = dy;
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                // Header events are only posted while item 0 is the first visible item. Past it,
                // the last posted visibility and alpha stay as they were.
                if(firstPos == 0) {
                    View firstVisibleItem = linearLayoutManager.findViewByPosition(firstPos);
                    int itemTop = firstVisibleItem.getTop();
                    int height = firstVisibleItem.getHeight();
                    // With firstPos at 0 this is just -itemTop, how far item 0 has slid above the
                    // list top. Example with height 400: an offset of 250 is above 200 and posts
                    // hidden; 100 is below 133 and posts visible; 150 posts nothing, so the header
                    // does not flicker near one threshold.
                    int scrollY = firstPos * height - itemTop;
                     if(scrollY > height / 2)
                         EventUtil.postHeaderVisible(false);
                    if(scrollY < height / 3)
                        EventUtil.postHeaderVisible(true);
                    // header fades out over the first half of the first item's height
                    float scrollFraction = (float) Math.min(height, Math.max(scrollY, 0)) / height;
                    // Example: height 400, scrolled 100 gives a fraction of 0.25 and alpha 0.5; at 200 or
                    // more alpha stays at 0.
                    EventUtil.postHeaderAlpha(1 - Math.min(1, scrollFraction * 2));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                    // Each state change first pauses loading for the lock tag, and only the IDLE
                    // case resumes it.
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // A negative last delta means the final movement scrolled back toward the
                        // start of the list, and that boolean is passed to the bottom bar.
                        getBaseActivity().updateBottomBar(scrollY < 0);
                        ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                        break;
                }
            }
        });

    }

    @OnClick(R.id.tvRefresh)
    public void onClick(View view) {
        // Only tvRefresh is handled, and any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tvRefresh:
                presenter.refresh();
                break;
        }
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // With a network, refreshData(true) runs; without one, showRetry runs instead.
        if(NetworkAndTextUtils.checkNetworkAndNotify(getContext())) presenter.refreshData(true);
        else showRetry();
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void setLoading(boolean show) {
        // The two views are always toggled opposite each other, so exactly one of rlEmpty and the
        // refresh layout is visible.
        rlEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showRetry() {
        // The call on bgLayout is delayed by 1000 ms. The null check covers the case where unbind
        // has already cleared the field before the runnable runs.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(bgLayout != null)
                    bgLayout.c();
            }
        }, 1000);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(presenter != null)
            presenter.beginAndEnd(isVisibleToUser);
    }

    @Override
    public void onStart() {
        // The presenter is started before super.onStart and stopped before super.onStop.
        if(presenter != null)
            presenter.startUI();
        super.onStart();
    }

    @Override
    public void onStop() {
        if(presenter != null)
            presenter.stopUI();
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(presenter != null)
            presenter.refreshLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_recommend;
    }
}
