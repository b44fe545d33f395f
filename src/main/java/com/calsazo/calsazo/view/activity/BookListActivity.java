/*
 * Shows a paged list in a RecyclerView inside a pull-to-refresh layout, with a BookListPresenter
 * that is built from the launch intent and given this activity as its view. The refresh layout's
 * delegate callbacks a and b check the network before asking the presenter to refresh or to load
 * the next page. Scroll state controls when image loading is paused and when the bottom bar is
 * updated.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.BookListPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.LoadMoreListView;

public class BookListActivity extends BaseActivity implements BGARefreshLayout.a, LoadMoreListView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private BookListPresenter presenter;

    /**
     * Holds the dy of the most recent scroll step, so the bar update when scrolling stops can use
     * the last direction of movement.
     */
    private int lastScrollDy = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_booklist;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);

        presenter = new BookListPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());

        bgLayout.setDelegate(this);
        // The refresh header is given three drawables before it is attached, and it is attached
        // only after the delegate and the scrolling child are set.
        com.cn.refresh.category.a holder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        holder.g(R.drawable.refreshing_1);
        holder.h(R.drawable.custom_refresh_mt_refreshing);
        holder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(holder);
    }

    @Override
    public void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                lastScrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // image loading is paused while the list scrolls and resumed once it stops
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A negative dy means the last step moved toward the start of the list. For
                    // example, dy = -12 passes true, and dy = 8 passes false.
                    updateBottomBar(lastScrollDy < 0);
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });

    }

    @Override
    public void showMessage(String message) {
        tvTitle.setText(message);
    }

    @SensorsDataInstrumented
    @OnClick(R.id.rlBack)
    public void onClick(View view) {
        // Only rlBack closes the screen, but every click is reported to the tracking helper.
        if (view.getId() == R.id.rlBack) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // Without a network, no refresh is requested; setLoadingMore(true) is scheduled instead.
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.refreshData();
        } else {
            setLoadingMore(true);
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // Returning false on the last page tells the layout nothing more will load, after e() has
        // been called. In all other cases it returns true, even when no network means only a toast
        // is shown and e() is scheduled.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;

        } else {
            if (NetworkAndTextUtils.hasNetwork(this)) {
                presenter.loadMoreData();

            } else {
                ToastUtil.showNoNetworkToast();
                setLoadingMore(false);
            }
            return true;
        }
    }

    @Override
    public void setLoadingMore(boolean loading) {
        if (null == bgLayout) return;
        // The layout call runs one second later. bgLayout is checked again inside the Runnable
        // because onDestroy may have cleared it during that delay.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(bgLayout!=null){
                    if (loading) {
                        bgLayout.c();
                    } else {
                        bgLayout.e();
                    }
                }
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        // Clearing the field makes any pending delayed Runnable from setLoadingMore skip its work
        // after the activity is destroyed.
        if (bgLayout != null) {
            bgLayout = null;
        }
        super.onDestroy();
    }
}
