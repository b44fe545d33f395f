/*
 * Displays a presenter-supplied list in a RecyclerView inside a refresh layout, with empty,
 * no-network and logged-out panels, and routes its clicks through an AspectJ join point.
 * onInitData builds a MyDubPresenter and makes this activity the refresh layout's delegate; the
 * presenter then drives the screen through setupList, setLoading, setRefreshing, setMoreEnabled
 * and stopRefresh. onInitData reads bound views, so binding must happen before it, and presenter
 * stays null until it runs. A click travels onClick, MyDubClickHandler, then dispatchClick.
 */
package com.calsazo.calsazo.view.activity.dub;

import android.content.Intent;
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
import com.calsazo.calsazo.presenter.dub.MyDubPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.dub.DubCourseView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 我的配音作品
 */
public class MyDubActivity extends BaseActivity implements BGARefreshLayout.a, DubCourseView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.rlEmptyNoNetWork)
    RelativeLayout rlEmptyNoNetWork;

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;

    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @Bind(R.id.rlUnLogin)
    RelativeLayout rlUnLogin;

    private MyDubPresenter presenter;

    /**
     * Built once in the static initializer; onClick combines it with this and the view to make
     * each click's JoinPoint.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoints();
    }

    // Join point used by the click aspect woven around onClick
    private static void initJoinPoints() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("MyDubActivity.java", MyDubActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.dub.MyDubActivity", "android.view.View",
                "view", "", "void"), 107);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorsTracker.getInstance().trackPageBrowse(
                getString(R.string.page_name_my_dub),
                getString(R.string.page_titile_my_dub));
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new MyDubPresenter(getDisplayPresenter(), this);
        // The presenter exists before bgLayout gets this as delegate, so the a and b callbacks,
        // which use presenter without a null check, never see it null.
        presenter.init(getIntent());
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        // Pull-down refresh is off; the tvRefresh click still calls refreshData.
        bgLayout.setPullDownRefreshEnable(false);
    }

    @Override
    public void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pauses image loads tagged with UrlConstants.lock on every state change, then
                // resumes them only at SCROLL_STATE_IDLE; for dragging or settling the second
                // pause repeats the first.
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
    public int getLayoutId() {
        return R.layout.activity_my_dub;
    }

    /**
     * Gets the activity and view from MyDubClickHandler; the join point is unused. rlBack and
     * tvGoDub both close the activity, and any other id does nothing.
     */
    static final void dispatchClick(MyDubActivity activity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        switch (id) {
            case R.id.rlBack:
            case R.id.tvGoDub:
                activity.finish();
                break;
            case R.id.tvRefresh:
                activity.presenter.refreshData();
                break;
            case R.id.tvLogin:
                activity.presenter.gotoLogin();
                break;

        }
    }

    @OnClick({R.id.rlBack, R.id.tvRefresh, R.id.tvGoDub, R.id.tvLogin})
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // The view is not handled here: the activity, view and join point go into a
            // MyDubClickHandler passed to clickAspect.a, so dispatchClick runs only if that call
            // invokes the closure.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            clickAspect.a(new MyDubClickHandler(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves unchanged; rethrow's generic cast lets a
            // checked one escape without a throws clause.
            throw rethrow(throwable);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // true shows rlUnLogin, false hides it; no other panel changes.
        rlUnLogin.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // With true the no-network panel replaces the list; with false the list comes back. Either
        // way rlUnLogin is hidden.
        rlEmptyNoNetWork.setVisibility(isRefreshing ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(isRefreshing ? View.GONE : View.VISIBLE);
        rlUnLogin.setVisibility(View.GONE);
    }

    @Override
    public void setMoreEnabled(boolean isMoreEnabled) {
        // true shows the empty panel and false hides it; bgLayout's visibility is left as it was.
        rlEmpty.setVisibility(isMoreEnabled ? View.VISIBLE : View.GONE);
        rlUnLogin.setVisibility(View.GONE);

    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // Skips refreshData when the app reports no network; unlike b, it does not call
        // stopRefresh then.
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            presenter.refreshData();
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // On the last page it calls e() and returns false without asking the presenter; otherwise
        // it returns true whether or not loading starts. Example: offline, loadMore is skipped and
        // stopRefresh schedules the reset one second later.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        }
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            presenter.loadMore();
        } else {
            stopRefresh();
        }
        return true;
    }

    @Override
    public void stopRefresh() {

        // Returns at once if unbind has already cleared bgLayout.
        if (bgLayout == null) return;
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because the activity may be unbound during the 1000 ms delay.
                if (bgLayout != null) {
                    bgLayout.c();
                    bgLayout.e();
                }
            }
        }, 1000L);
    }

    /**
     * 监听权限状态返回
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (presenter != null) {
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes only to the presenter; with presenter null nothing happens.
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
            return;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (presenter != null) {
            presenter.handleWeiboResponse(intent);
            return;
        }
    }

    /**
     * Never returns normally: the unchecked cast to T lets a caller write throw rethrow(t) for any
     * Throwable.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
