/*
 * Hosts a tab strip linked to a ViewPager for the favorites screen. onInitData handles the fake
 * status bar view and creates a FavorViewpagePresenter from the intent; the presenter later
 * supplies the title and a FragmentPagerAdapter through setTitle and setAdapter. The only click
 * handled is back, which passes through an AspectJ join point and the click aspect before
 * onClickBody finishes the activity.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.vp.SmartTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.FavorViewpagePresenter;
import com.calsazo.calsazo.view.FavorViewpageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 我的收藏界面
 */
public class FavorViewpageActivity extends BaseActivity implements FavorViewpageView {

    /**
     * Built once in the static initializer and shared by the join point created on each click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.tabs)
    SmartTabLayout tabs;
    @Bind(R.id.vpTab)
    ViewPager vpTab;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    /**
     * Set in onInitData; it is kept here only after init has been given the intent.
     */
    private FavorViewpagePresenter presenter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FavorViewpageActivity.java", FavorViewpageActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.FavorViewpageActivity",
                        "android.view.View", "view", "", "void"), 89);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the bottom bar is updated again when the screen returns to the
        // front.
        updateBottomBar(true);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {

        setStatusBarVisibility(mFakeStatusBar);

        presenter = new FavorViewpagePresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favor_viewpage;
    }

    @Override
    public void setTitle(String title) {

        tvTitle.setText(title);
    }

    @Override
    public void setAdapter(FragmentPagerAdapter adapter) {

        // The pager gets its adapter before setViewPager links the tab strip to it.
        vpTab.setAdapter(adapter);
        tabs.a(R.layout.item_tab_match, R.id.tvTab);
        tabs.setViewPager(vpTab);
    }

    /**
     * Only rlBack is handled, by finishing the activity; any other id falls through the switch and
     * nothing happens.
     */
    static final void onClickBody(FavorViewpageActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.rlBack:
                activity.finish();
                break;
        }
    }

    @OnClick({R.id.rlBack})
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // the click aspect decides whether onClickBody runs
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            clickAspect.a(new FavorViewpageActivityClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            // Tracked after the aspect returns, whether or not onClickBody was run.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so this throw only tells the compiler the method ends
            // here.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable from the click aspect unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions leave onClick without wrapping, since T
        // is inferred as RuntimeException at the call.
        throw (T) thrown;
    }

}
