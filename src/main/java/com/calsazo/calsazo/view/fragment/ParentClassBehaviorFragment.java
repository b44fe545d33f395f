/*
 * Shows a header list, category tabs over a ViewPager and a pull-to-refresh layout beneath a
 * collapsing app bar, with ParentClassBehaviorPresenter supplying the data. onInitData builds the
 * presenter, handing it this fragment as its ParentClassBehaviorView and the hosting activity's
 * intent. The interface methods below then install adapters, swap in the error layout and end a
 * refresh. Pull-down refresh is enabled only while the app bar is fully expanded. A tap on
 * tvRefresh is wrapped in an AspectJ join point and passed to a click aspect.
 */
package com.calsazo.calsazo.view.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.cn.vp.SmartTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.callback.AppBarStateChangedListener;
import com.calsazo.calsazo.presenter.ParentClassBehaviorPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.ParentClassBehaviorView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implements the refresh layout's delegate interface through a and b below, and is registered as
 * that delegate in onInitData.
 */
public class ParentClassBehaviorFragment extends SubjectFragment implements BGARefreshLayout.a , ParentClassBehaviorView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    @Bind(R.id.categoryTabs)
    SmartTabLayout categoryTabs;
    @Bind(R.id.categoryVP)
    ViewPager categoryVP;
    @Bind(R.id.appBar)
    AppBarLayout appBar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;


    private ParentClassBehaviorPresenter presenter;

    private int pendingPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_parentclass_behavior;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(getActivity());
        presenter = new ParentClassBehaviorPresenter(getDisplayPresenter(),this);
        presenter.init(getActivity().getIntent());
        // The delegate is registered only after the presenter exists, because the refresh callback
        // a calls presenter.refreshData without a null check.
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), false);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.setRefreshViewHolder(refreshViewHolder);

        appBar.addOnOffsetChangedListener(new AppBarStateChangedListener(){
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The toolbar color is not set in this branch, so after expanding it keeps
                // whatever color a previous state gave it.
                if(state == State.EXPANDED) {
                    bgLayout.setPullDownRefreshEnable(true);
                    tvTitle.setBackgroundColor(Color.parseColor("#FFE479"));
                }else if(state == State.COLLAPSED){
                    bgLayout.setPullDownRefreshEnable(false);
                    tvTitle.setBackgroundColor(Color.parseColor("#ffffff"));
                    toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    bgLayout.setPullDownRefreshEnable(false);
                    tvTitle.setBackgroundColor(Color.parseColor("#FFE479"));
                    toolbar.setBackgroundColor(Color.parseColor("#FFE479"));
                }
            }
        });


    }

    /**
     * Builds the static join point that describes onClick(View) for AspectJ. It runs once, from
     * the static block below, so joinPointSignature is set before any instance can receive a
     * click.
     */
    private static void initJoinPoints(){
        Factory factory = new Factory("ParentClassBehaviorFragment.java", ParentClassBehaviorFragment.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.fragment.ParentClassBehaviorFragment", "android.view.View", "view", "", "void"), 103);
    }

    // Body of onClick, run by the click aspect through the closure
    static final void handleItemClick(ParentClassBehaviorFragment fragment, View view, JoinPoint point){
        // Only tvRefresh is handled, by calling presenter.initData; any other id reaching here is
        // ignored.
        switch (view.getId()){
            case R.id.tvRefresh:
                fragment.presenter.initData();
                break;
            default:
                break;
        }
    }
    /**
     * Set once at class load and shared by all instances; each click builds its own JoinPoint from
     * it.
     */
    private static JoinPoint.StaticPart joinPointSignature;
static {
    initJoinPoints();
}


    @OnClick({
            R.id.tvRefresh
    })
    @SensorsDataInstrumented
    public void onClick(final View view) {
        try {
            // Records this fragment as both this and target, and the clicked view as the single
            // argument, matching the signature built in initJoinPoints.
            JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] closureArgs = {this, view, joinPoint};
            // The click body is not called directly here; it is reached only through the closure,
            // carrying fragment, view and join point, that is handed to clickAspect.a.
            clickAspect.a(new ParentClassBehaviorFragmentClick(closureArgs).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the aspect call returns without throwing.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, is rethrown unchanged, so onClick
            // needs no throws clause.
            throw rethrowUnchecked(throwable);
        }
    }


    @Override
    public void setupHeaderList(RecyclerView.Adapter adapter,RecyclerView.LayoutManager layoutManager){
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setPagerAdapter(PagerAdapter adapter) {
        categoryVP.setAdapter(adapter);
        categoryTabs.a(R.layout.item_tab_parent_match, R.id.tvTab);
        categoryTabs.setViewPager(categoryVP);
    }

    @Override
    public ViewPager getViewPager() {
        return categoryVP;
    }
    @Override
    public SmartTabLayout getTabLayout() {
        return categoryTabs;
    }


    @Override
    public void setErrorVisible(boolean visible) {
        rlEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        if(NetworkAndTextUtils.checkNetworkAndNotify(getContext())){
            presenter.refreshData();
        }else{
            refreshView();
        }
    }

    @Override
    public void refreshView() {
        // The runnable runs 1000 ms later, by which time unbind may already have set bgLayout to
        // null, hence the check before calling c.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    bgLayout.c();
                }
            }
        }, 1000L);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // presenter is still null if a configuration change arrives before onInitData has run.
        if(presenter != null){
            presenter.refreshLayout();
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        return false;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type variable T is erased, so no check happens at run time and the
        // original throwable propagates unchanged. The declared RuntimeException return lets
        // callers write throw rethrowUnchecked(...) so the compiler treats that branch as ending.
        throw (T) thrown;
    }

}
