/*
 * Shows a favorites list in a RecyclerView inside a BGARefreshLayout with pull-down turned off,
 * and toggles the list, empty and no-network layouts. onInitData sets up the status bar, builds a
 * FavorBehaviorPresenter from the intent and registers this activity as the layout's delegate; the
 * presenter then calls setTitle, setAdapter, setEmptyState and setRefreshing. While the list
 * scrolls, a listener pauses image loading for the UrlConstants.lock tag, and when scrolling stops
 * it resumes loading and updates the bottom bar from the last vertical delta. Callbacks a and b
 * and the tv_refresh button reload or page through the presenter only when a network is present.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.FavorBehaviorPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.FavorBehaviorView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 我的收藏列表
 */
public class FavorBehaviorActivity extends BaseActivity implements BGARefreshLayout.a, FavorBehaviorView {

    /**
     * Static description of onClick's execution, filled once by the static initializer and reused
     * by every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.rl_collect_list)
    RecyclerView recyclerView;
    @Bind(R.id.empty_layout)
    RelativeLayout rl_empty;
    @Bind(R.id.rl_notwork)
    RelativeLayout rl_notwork;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;

    /**
     * Assigned in onInitData; a, b and onClickBody all dereference it, so they need onInitData to
     * have run.
     */
    private FavorBehaviorPresenter presenter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FavorBehaviorActivity.java", FavorBehaviorActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.FavorBehaviorActivity",
                        "android.view.View", "view", "", "void"), 107);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the bottom bar is updated again whenever the screen comes back
        // to the front.
        updateBottomBar(true);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {

        StatusBarUtil.initStatusBar(this);

        presenter = new FavorBehaviorPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());


        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(recyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        // Pull-down is off, so the tv_refresh button is the way to reload by hand.
        bgLayout.setPullDownRefreshEnable(false);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_favor_behavior;
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * The dy of the most recent onScrolled call. It is never reset, so an idle state reached
     * without new scrolling reuses the previous gesture's value.
     */
    private int scrollDy = 0;
    @Override
    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Replaces the base class's bottom-bar scroll handling with one that also pauses and
        // resumes image loading.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pauses on every state change, idle included; for idle the resume that follows
                // undoes it, so images load only while the list is at rest.
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //向上滑动隐藏，向下滑动显示摇摆条
                    updateBottomBar(scrollDy < 0);
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });

    }

    /**
     * Receives the activity, view and join point packed by onClick. Back finishes the activity,
     * tv_refresh reloads when online and otherwise toasts, and other ids are ignored.
     */
    static final void onClickBody(FavorBehaviorActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.rlBack:
                activity.finish();
                break;
            case R.id.tv_refresh:
                if(NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
                    activity.bgLayout.e();
                    activity.presenter.refreshData();
                } else {
                    ToastUtil.showNoNetworkToast();
                }
                break;
        }
    }

    @OnClick({R.id.rlBack, R.id.tv_refresh})
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // the click aspect decides whether onClickBody runs
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            clickAspect.a(new FavorBehaviorActivityClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            // Called after the aspect returns, so the click is tracked even if the aspect chose
            // not to run onClickBody.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // sneakyThrow always throws; the throw keyword here only satisfies the compiler's
            // reachability check.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Online: hide the empty and no-network layouts and ask for fresh data. Offline:
     * checkNetworkAndNotify returns false, the no-network layout is shown and setRefreshing(true)
     * is scheduled.
     */
    @Override
    public void a(BGARefreshLayout refreshLayout) {
        if(NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            setEmptyState(false, false);
            presenter.refreshData();
        } else {
            //网络不通，隐藏正常界面显示异常界面
            setEmptyState(true, true);
            setRefreshing(true);
        }
    }

    /**
     * Returns false, loading nothing, when the presenter is on its last page. Otherwise it returns
     * true; offline it only toasts and schedules setRefreshing(false), and online it asks for the
     * next page.
     */
    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        if(presenter.isLastPage()) {
            bgLayout.e();
            return false;
        }
        if(NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            setEmptyState(false, false);
            presenter.loadMoreData();
        } else {
            ToastUtil.showNoNetworkToast();
            setRefreshing(false);
        }
        return true;
    }

    /**
     * (any, true) shows only the no-network layout, (true, false) only the empty layout, and
     * (false, false) only the list. The guard makes calls after onDestroy do nothing.
     */
    @Override
    public void setEmptyState(boolean isEmptyState, boolean isEmptyNetWork) {
        //isEmptyState是否显示空布局，isEmptyNetWork 是否显示无网布局
        if (rl_notwork == null || rl_empty == null || bgLayout == null)
            return;
        if (isEmptyNetWork) {
            rl_notwork.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
            bgLayout.setVisibility(View.GONE);
        } else {
            rl_notwork.setVisibility(View.GONE);
            rl_empty.setVisibility(isEmptyState ? View.VISIBLE : View.GONE);
            bgLayout.setVisibility(isEmptyState ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setRefreshing(boolean isNet) {
        if (bgLayout == null)
            return;
        // Delayed by 1000 ms; the runnable rechecks bgLayout because the activity may be destroyed
        // before it runs.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    if (isNet) {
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
        if (bgLayout != null){
            // Nulled before super.onDestroy, so queued setRefreshing runnables and later state
            // calls return early.
            bgLayout = null;
        }
        super.onDestroy();
    }

    // rethrows any throwable from the click aspect unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to a type variable lets any throwable, checked or not, leave onClick
        // unwrapped, because T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
