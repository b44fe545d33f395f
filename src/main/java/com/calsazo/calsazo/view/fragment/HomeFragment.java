/*
 * Hosts the home list as the view side of HomePresenter. onInitData hides the fake status bar on
 * older platforms, creates the presenter and installs a refresh holder. The presenter then
 * supplies the adapter through setupRecyclerView and drives the age label, the empty panel and the
 * end of refreshing. A pull-down goes through a, which refreshes only when the network check
 * passes; load-more through b is always refused. Clicks pass through the click aspect to
 * onClickBody, which maps each id to a presenter action.
 */
package com.calsazo.calsazo.view.fragment;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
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
import com.calsazo.calsazo.presenter.HomePresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.HomeView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeFragment extends SubjectFragment implements BGARefreshLayout.a, HomeView {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // Below API 23 (Android 6.0) the placeholder bar is set to GONE, so it takes no space in
        // the layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mFakeStatusBar.setVisibility(View.GONE);
        }
        // The presenter must exist before setDelegate, since a calls presenter.refreshData.
        presenter = new HomePresenter(getDisplayPresenter(), this);
        presenter.init(getActivity().getIntent());
        bgLayout.setDelegate(this);
        // Unlike the favorites list, this holder is built with false, and the recycler view is not
        // passed to bgLayout.
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), false);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    private HomePresenter presenter;

    /**
     * Last vertical delta reported by the scroll listener; a negative value means the list last
     * moved toward its top.
     */
    private int scrollDy = 0;

    @Override
    public void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, DividerItemDecoration divider) {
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
                // Loading for the lock tag is paused on every state change and resumed only on
                // idle, which also reports scrollDy < 0 to updateBottomBar.
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getBaseActivity().updateBottomBar(scrollDy < 0);
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });
    }

    // Click dispatch, invoked through the click aspect's closure
    static final void onClickBody(HomeFragment fragment, View v, JoinPoint joinPoint) {
        // tvRefresh calls presenter.refresh(), while a pull-down calls refreshData(true). Unknown
        // ids do nothing.
        switch (v.getId()) {
            case R.id.rlFavor:
                fragment.presenter.goToFavor();
                break;
            case R.id.rlSearch:
                fragment.presenter.goToSearch();
                break;
            case R.id.tvAgeCondition:
                fragment.presenter.showAgeCondition();
                break;
            case R.id.tvRefresh:
                fragment.presenter.refresh();
                break;
        }
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // For example, a pull-down with no network calls no presenter method; finishRefresh ends
        // the refresh one second later.
        if (NetworkAndTextUtils.checkNetworkAndNotify(getContext())) {
            presenter.refreshData(true);
        } else {
            finishRefresh();
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // Always false, so load-more never starts from this layout.
        return false;
    }

    @Bind(R.id.tvAgeCondition)
    TextView tvAgeCondition;

    @Override
    public void showAgeGrade(int age) {
        // 0 means all ages, and 1 to 5 map to bands from 0～3岁 up to 11岁+; for example, 3 shows
        // 7～8岁. Any other value leaves the previous text in place.
        if (age == 0) {
            tvAgeCondition.setText("全部年龄");
        } else if (age == 1) {
            tvAgeCondition.setText("0～3岁");
        } else if (age == 2) {
            tvAgeCondition.setText("4～6岁");
        } else if (age == 3) {
            tvAgeCondition.setText("7～8岁");
        } else if (age == 4) {
            tvAgeCondition.setText("9～10岁");
        } else if (age == 5) {
            tvAgeCondition.setText("11岁+");
        }
    }

    @Override
    public void setRefreshing(boolean visible) {
        // true shows rlEmpty and hides the list, and false does the reverse; no other views are
        // touched.
        rlEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void finishRefresh() {
        // bgLayout.c() runs one second later. The null check covers the case where unbind has
        // cleared bgLayout before the task runs.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != bgLayout) {
                    bgLayout.c();
                }
            }
        }, 1000L);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // presenter is null until onInitData runs, so a configuration change that arrives earlier
        // is ignored.
        if (presenter != null) {
            presenter.refreshLayout();
        }
    }

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        createJoinPoints();
    }

    private static void createJoinPoints() {
        // Set once by the static initializer, so each onClick builds its join point from this one
        // shared descriptor.
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.fragment.HomeFragment", "android.view.View", "view", "", "void"), 104);
    }

    // Clicks pass through the click aspect before onClickBody runs
    @OnClick({R.id.rlFavor, R.id.rlSearch, R.id.tvAgeCondition, R.id.tvRefresh})
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // Puts this, the view and the join point into the closure's argument array, in
            // onClickBody's parameter order. Analytics tracking runs only if the aspect call
            // returns without throwing.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            clickAspect.a(new HomeFragmentClick(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            // Any throwable is rethrown unchanged through sneakyThrow, so onClick declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown as is. The return
     * type only allows the call to follow throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
