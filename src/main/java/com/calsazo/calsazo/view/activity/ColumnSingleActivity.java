/*
 * Shows one list screen: a refresh container around a RecyclerView, two sort tabs, an empty panel,
 * a title and a back button. ColumnSinglePresenter owns the data and drives the screen through the
 * FilterListView methods here. onInitData must run before any click or container callback, because
 * those use the presenter created there. Taps and the container callbacks a and b send work back
 * to the presenter. Scroll state drives the bottom bar and pauses or resumes image requests tagged
 * with UrlConstants.lock.
 */
package com.calsazo.calsazo.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.ColumnSinglePresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.FilterListView;

public class ColumnSingleActivity extends BaseActivity implements BGARefreshLayout.a, FilterListView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @Bind(R.id.rlTopType)
    RelativeLayout rlTopType;
    @Bind(R.id.tvTimeType)
    TextView tvTimeType;
    @Bind(R.id.tvPlayNumType)
    TextView tvPlayNumType;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    private ColumnSinglePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_column_single;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls updateBottomBar(true) on every resume, whatever direction the list last scrolled.
        updateBottomBar(true);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new ColumnSinglePresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        bgLayout.setDelegate(this);
        // The holder is built from the display presenter's base activity and true, and it gets its
        // three drawables before it is installed on bgLayout.
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getBaseActivity(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
    }

    // Vertical delta of the last scroll; a negative value shows the bottom bar when scrolling stops
    private int scrollDy = 0;

    @Override
    public void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only the latest delta is kept; for example, a last onScrolled with dy = -12
                // makes the idle state pass true to updateBottomBar, while dy = 8 passes false.
                scrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Tagged image requests are paused on every state change and resumed only on
                // SCROLL_STATE_IDLE, so they stay paused while the list is dragged or settling.
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateBottomBar(scrollDy < 0);
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });
    }

    @Override
    public void setTimeSortSelected(boolean isTimeType) {
        // Only styles the two sort tabs: the active one gets the grey background and blue text.
        tvTimeType.setBackgroundResource(isTimeType ? R.drawable.bg_type_grey : R.drawable.bg_type_white);
        tvTimeType.setTextColor(Color.parseColor(isTimeType ? "#49BCEC" : "#666666"));
        tvPlayNumType.setBackgroundResource(isTimeType ? R.drawable.bg_type_white : R.drawable.bg_type_grey);
        tvPlayNumType.setTextColor(Color.parseColor(isTimeType ? "#666666" : "#49BCEC"));
    }

    @Override
    public void setEmptyPanelVisible(boolean isShow) {
        // True shows the empty panel and hides the list; the two are never visible together.
        rlEmpty.setVisibility(isShow ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSortTabsVisible(boolean isShow) {
        rlTopType.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showText(String title) {
        tvTitle.setText(title);
    }

    @OnClick({R.id.tvTimeType, R.id.tvPlayNumType, R.id.tvRefresh, R.id.rlBack})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both sort tabs and the refresh link hand off to the presenter, rlBack closes the screen,
        // and unknown ids fall through to tracking only.
        switch (v.getId()) {
            case R.id.tvTimeType:
                presenter.timeTypeData();
                break;
            case R.id.tvPlayNumType:
                presenter.playNumTypeData();
                break;
            case R.id.tvRefresh:
                presenter.refreshData();
                break;
            case R.id.rlBack:
                finish();
                break;
            default:
                break;
        }
        // The analytics SDK records the click after the action runs, for every id including the
        // back press.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // Without a network no request is made; setLoading(true) schedules bgLayout.c() after one
        // second instead.
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.refreshData();
        } else {
            setLoading(true);
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // On the last page this calls bgLayout.e() and returns false. Otherwise it returns true
        // whether or not a load actually starts.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        }
        if (NetworkAndTextUtils.hasNetwork(this)) {
            presenter.loadMore();
        } else {
            // With no network, the no-network toast is shown and setLoading(false) schedules
            // bgLayout.e().
            ToastUtil.showNoNetwork();
            setLoading(false);
        }
        return true;
    }

    @Override
    public void setLoading(final boolean isRefresh) {
        // Guards calls made before binding or after unbind has nulled the field.
        if (bgLayout == null) {
            return;
        }
        // The call runs 1000 ms later, so bgLayout is checked again inside run in case the views
        // were unbound meanwhile. isRefresh picks c() on the refresh path and e() on the load-more
        // path.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    if (isRefresh) {
                        bgLayout.c();
                    } else {
                        bgLayout.e();
                    }
                }
            }
        }, 1000L);
    }
}
