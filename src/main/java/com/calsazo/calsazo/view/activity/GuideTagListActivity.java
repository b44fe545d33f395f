/*
 * Hosts the guide tag list, which GuideTagListPresenter fills through setupRecyclerView after
 * onInitData creates it with the launching intent. Clicks enter through onClick, which packs the
 * activity, the clicked view and a join point into a closure for the click handler object, then
 * reports the click to the analytics helper. The per-view branching lives in onClickBody. Closing,
 * by the close view or by Back, calls the presenter's finishPage before the activity finishes.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.GuideTagListPresenter;
import com.calsazo.calsazo.view.GuideTagListView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GuideTagListActivity extends BaseActivity implements GuideTagListView {
    /**
     * Built once in the static initializer and reused for every click, so each call only creates
     * the per-call join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private GuideTagListPresenter presenter;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    static {
        initJoinPoints();
    }

    // Builds the AspectJ join point metadata for onClick(View)
    private static void initJoinPoints() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("GuideTagListActivity.java", GuideTagListActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.GuideTagListActivity", "android.view.View",
                "view", "", "void"), 42);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_taglist;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        presenter = new GuideTagListPresenter(getDisplayPresenter(), GuideTagListActivity.this);
        presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    static final void onClickBody(GuideTagListActivity activity, View view, JoinPoint joinPoint) {
        // Close tells the presenter first, then finishes; the bottom view calls toGuideRecommend
        // only when onInitData has already set the presenter.
        switch (view.getId()) {
            case R.id.ll_close:
                activity.presenter.finishPage();
                activity.finish();
                break;
            case R.id.tv_bottom:
                if (activity.presenter != null) {
                    activity.presenter.toGuideRecommend();
                }
                break;
            default:
                break;

        }
    }

    // The click is routed through the click aspect, which runs onClickBody via the closure
    @OnClick({R.id.ll_close, R.id.tv_bottom})
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new GuideTagListClickClosure(args).linkClosureAndJoinPoint(69648));
            // Runs only after the handler call returns normally; if that call throws, the click is
            // not tracked and the throwable is rethrown unchanged.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void onBackPressed() {
        // Called before super.onBackPressed finishes the activity, so the presenter acts while the
        // screen is still open.
        presenter.finishPage();
        super.onBackPressed();
    }

    /**
     * Rethrows any throwable without wrapping; the type parameter is erased, so checked exceptions
     * pass unchecked, and the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
