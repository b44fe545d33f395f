/*
 * Shows a teacher list screen: a RecyclerView inside a refresh layout with pull-down disabled, an
 * empty-state panel, and a title bar with a back button. A TeacherPresenter created in onInitData
 * owns the data and calls back through setTitle, setAdapter, setEmpty and stopRefresh. Clicks, the
 * back key and the layout callbacks a and b call into the presenter. The list's scroll state feeds
 * updateBottomBar and pauses or resumes image loading for one tag.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.presenter.TeacherPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.ListSimpleView;

public class TeacherActivity extends BaseActivity implements BGARefreshLayout.a, ListSimpleView {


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

    private TeacherPresenter presenter;
    /**
     * Holds the dy of the most recent onScrolled call only, not a running total; it is read when
     * scrolling settles.
     */
    private int scrollDy = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Passes true on every resume, whatever scroll direction was seen before.
        updateBottomBar(true);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter must exist before setDelegate below, because a and b dereference it as
        // soon as the layout calls them.
        presenter = new TeacherPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a bgaRefreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);

        //设置刷新头的动画图片
        bgaRefreshViewHolder.g(R.drawable.refreshing_1);
        bgaRefreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        bgaRefreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);

        //设置刷新样式
        bgLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        //设置下拉刷新是否可用
        bgLayout.setPullDownRefreshEnable(false);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_with_header;
    }

    @OnClick({R.id.rlBack, R.id.tvRefresh})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the two ids bound by the view binder are handled; any other id falls through the
        // switch and is still tracked below.
        switch (view.getId()) {
            case R.id.rlBack:
                presenter.goback();
                break;
            case R.id.tvRefresh:
                presenter.initData();
                break;
        }
        // Runs after the switch, so every click is tracked whatever its id.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and handed to presenter.goback(); every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.goback();
            return true;
        }
        return false;
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // With no connection it does not reload; instead stopRefresh ends the indicator after its
        // delay.
        boolean isNetConnect = NetworkAndTextUtils.checkNetworkAndNotify(this);
        if (isNetConnect) {
            presenter.initData();
        } else {
            stopRefresh();
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // On the last page it calls e() right away and returns false. Otherwise it returns true
        // whether or not the network check passes, ending through stopRefresh when offline.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        } else {
            boolean isNetConnect = NetworkAndTextUtils.checkNetworkAndNotify(this);
            if (isNetConnect) {
                presenter.loadMoreData();
            } else {
                stopRefresh();
            }
            return true;
        }
    }

    /**
     * 延时结束刷新
     */
    @Override
    public void stopRefresh() {
        // Posts e() with a 1000 ms delay. The null check matters because the binder's unbind sets
        // bgLayout to null, and the runnable may run after that.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(bgLayout!=null){
                    bgLayout.e();
                }
            }
        }, 1000);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pauses the tag on every state change; only the idle branch resumes it, so
                // loading stays paused through dragging and settling.
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //手指离开屏幕之后滑动执行
                    //向上滚动，scrollY大于0.
                    //向下滚动，scrollY小于0
                    updateBottomBar(scrollDy < 0);
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    //手指正在区域滚动时执行
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });
    }

    @Override
    public void setEmpty(boolean show) {
        // The empty panel and the refresh layout always take opposite visibility.
        rlEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
         bgLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

}
