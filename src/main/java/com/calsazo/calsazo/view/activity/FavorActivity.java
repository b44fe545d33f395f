/*
 * Shows a favorites list in a RecyclerView hosted by a BGARefreshLayout, and switches between the
 * list, an empty layout and a no-network layout. onInitData builds a FavorPresenter from the
 * launching intent and wires the refresh layout with pull-down turned off; the presenter then
 * drives the screen through setTitle, setAdapter, setEmptyState and setLoading. The callbacks a
 * and b and the tv_refresh button become refreshData or loadMoreData calls, each gated on a
 * network check. Clicks pass through an AspectJ join point and a click aspect before onClickBody
 * runs.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.FavorPresenter;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.FavorView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 收藏列表页
 */
public class FavorActivity extends BaseActivity implements BGARefreshLayout.a, FavorView {

    /**
     * Describes the execution of onClick; it is built once by the static initializer and shared by
     * every join point made on a click.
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
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    /**
     * Created in onInitData; a, b and onClickBody dereference it, so they rely on onInitData
     * having run first.
     */
    private FavorPresenter presenter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FavorActivity.java", FavorActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.FavorActivity",
                        "android.view.View", "view", "", "void"), 101);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the bottom bar is updated again after
        // returning from another screen.
        updateBottomBar(true);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {

        setStatusBarVisibility(mFakeStatusBar);

        presenter = new FavorPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());


        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(recyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        // Pull-down refresh is off for this list, so a reload by hand goes through the tv_refresh
        // button.
        bgLayout.setPullDownRefreshEnable(false);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_favor;
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        addBottomBarScrollListener(recyclerView);
    }

    /**
     * Receives the activity, view and join point that onClick packs into the closure. Back
     * finishes the activity, tv_refresh reloads only when a network is present and otherwise shows
     * a toast, and any other id does nothing.
     */
    static final void onClickBody(FavorActivity activity, View v, JoinPoint joinPoint) {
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
            clickAspect.a(new FavorActivityClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            // Runs after the aspect returns, so the click is tracked whether or not onClickBody
            // ran, unless the aspect threw.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only lets the compiler treat the catch
            // block as ending the method.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * With a network, the empty and no-network layouts are hidden and the data reloads. Without
     * one, checkNetworkAndNotify returns false, the no-network layout replaces the list and
     * setLoading(true) is scheduled.
     */
    @Override
    public void a(BGARefreshLayout refreshLayout) {
        if(NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            setEmptyState(false, false);
            presenter.refreshData();
        } else {
            //网络不通，隐藏正常界面显示异常界面
            setEmptyState(true, true);
            setLoading(true);
        }
    }

    /**
     * Returns false without loading once the presenter reports the last page. Otherwise it returns
     * true even when offline, and in that case it only toasts and schedules setLoading(false).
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
            setLoading(false);
        }
        return true;
    }

    /**
     * Cases: (any, true) shows only the no-network layout, (true, false) only the empty layout,
     * and (false, false) only the list. The null guard covers calls made after onDestroy has
     * cleared bgLayout.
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
    public void setLoading(boolean isNet) {
        if (bgLayout == null)
            return;
        // Posts the update 1000 ms later, and bgLayout is checked again inside the runnable
        // because onDestroy may clear it during the delay.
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
            // Cleared before super.onDestroy, so pending setLoading runnables and later
            // setEmptyState calls see null and return.
            bgLayout = null;
        }
        super.onDestroy();
    }

    // rethrows any throwable from the click aspect unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so a
        // checked exception passes through without wrapping or a throws clause.
        throw (T) thrown;
    }
}
