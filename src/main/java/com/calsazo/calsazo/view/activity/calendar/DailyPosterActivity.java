/*
 * Activity that shows a list of daily posters in a RecyclerView wrapped by a BGARefreshLayout with
 * pull-down refresh turned off. A DailyPosterPresenter, built from the launching intent, loads the
 * data and drives the screen through the CalendarView callbacks for the list, the network-error
 * group, the date-toggle label and stopping refresh. The layout calls back into a and b, which
 * check the network before asking the presenter to refresh or load the next page. Back,
 * date-toggle and retry clicks pass through onClick, an AspectJ join point and the click aspect d,
 * then reach dispatchClick through a DailyPosterClickInvoker closure. Permission results, activity
 * results and new intents are forwarded to the presenter.
 */
package com.calsazo.calsazo.view.activity.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.d;

import com.cn.refresh.BGARefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.DailyPosterListAdapter;
import com.calsazo.calsazo.presenter.calendar.DailyPosterPresenter;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.calendar.CalendarView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DailyPosterActivity extends BaseActivity implements BGARefreshLayout.a, CalendarView {

    /**
     * Static part of the onClick join point, built once in the static initializer and shared by
     * every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.vBack)
    View mVBack;
    @Bind(R.id.tvShowDate)
    TextView tvShowDate;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.gNetWork)
    Group gNetWork;


    private DailyPosterPresenter presenter;

    static {
        initJoinPoints();
    }

    // Describes the onClick execution join point for the click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("DailyPosterActivity.java", DailyPosterActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.calendar.DailyPosterActivity",
                "android.view.View", "v", "", "void"), 96);
    }


    @Override
    public void onInitData(Bundle savedInstanceState) {
        // 沉浸式状态栏
        setStatusBarVisibility(mFakeStatusBar);

        // The presenter is created before setDelegate, so the a and b callbacks never see a null
        // presenter.
        presenter = new DailyPosterPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        bgLayout.setDelegate(this);
        // Refresh header holder built with the presenter's context and a true flag, then given
        // three drawables through its g, h and i setters before it is attached.
        com.cn.refresh.category.a dayRefreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        dayRefreshViewHolder.g(R.drawable.refreshing_1);
        dayRefreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        dayRefreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(dayRefreshViewHolder);
        bgLayout.setPullDownRefreshEnable(false); //关闭下拉刷新
    }

    @Override
    public void setupPosterList(DailyPosterListAdapter adapter, LinearLayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // A null item animator turns off RecyclerView's default change animations for list
        // updates.
        mRecyclerView.setItemAnimator(null);
        addBottomBarScrollListener(mRecyclerView);
    }

    /**
     * Called only when the aspect proceeds the closure: vBack finishes through the presenter,
     * tvShowDate toggles the date, and tv_refresh reruns initData; any other id is ignored.
     */
    static final void dispatchClick(DailyPosterActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.vBack: //返回
                activity.presenter.finish();
                break;
            case R.id.tvShowDate://显示日期
                activity.presenter.showDate();
                break;
            case R.id.tv_refresh :
                activity.presenter.initData();
                break;
        }
    }

    @SensorsDataInstrumented
    @OnClick({R.id.vBack, R.id.tvShowDate, R.id.tv_refresh})
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            d clickAspect = d.d();
            // Index order must match DailyPosterClickInvoker: 0 activity, 1 view, 2 join point.
            Object[] args = {this, view, joinPoint};
            // 69648: AspectJ closure linking flags
            clickAspect.a(new DailyPosterClickInvoker(args).linkClosureAndJoinPoint(69648));
            // Tracking runs after the aspect returns, whether or not it proceeded to
            // dispatchClick, but is skipped if the aspect throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setNetworkErrorVisible(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden group takes no layout space.
        gNetWork.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDateToggleText(boolean isDateShown) {
        // The label shows the opposite action: true gives "隐藏日期" (hide date), false gives "显示日期"
        // (show date).
        tvShowDate.setText(isDateShown ? "隐藏日期" : "显示日期");
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // With no network, the refresh is ended after a delay instead of calling the presenter.
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            presenter.refreshData();
        } else {
            stopRefresh();
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // On the last page, e() ends loading at once and false refuses the load-more.
        if (presenter.isLastPage()) {
            //滚动到最后一页
            bgLayout.e();
            return false;
        }
        // With network, the presenter fetches the next page; otherwise stopRefresh closes the
        // loading state after its delay.
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            //获取下一页数据
            presenter.loadMoreData();
        } else {
            stopRefresh();
        }
        // True keeps the load-more state open until the presenter or stopRefresh ends it.
        return true;
    }

    //取消刷新
    @Override
    public void stopRefresh() {
        // Ends refreshing 1000 ms later; the null check covers the case where unbind has cleared
        // bgLayout before the delayed task runs.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null)
                    bgLayout.e();
            }
        }, 1000L);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The presenter sees permission results before the base activity does.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For activity results, the base activity runs first and the presenter second, the reverse
        // of the permission order.
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //微博分享
        presenter.handleWeiboResponse(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_poster;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
