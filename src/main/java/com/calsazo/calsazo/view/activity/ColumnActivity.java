/*
 * Shows one column's categories as tabs over a ViewPager, with the column name as the title.
 * onInitData creates a ColumnPresenter from the launching intent, and the presenter calls back
 * through ColumnListView to set the title and the pager adapter. The back button is the only click
 * routed through onClick, which hands a closure to an external click helper; handleClick does the
 * actual work.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.vp.SmartTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.ColumnPresenter;
import com.calsazo.calsazo.view.ColumnListView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ColumnActivity extends BaseActivity implements ColumnListView {

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    @Bind(R.id.categoryTabs)
    SmartTabLayout categoryTabs;

    @Bind(R.id.categoryVP)
    ViewPager categoryVP;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ColumnActivity.java", ColumnActivity.class);
        // Describes a public void onClick(View view) of this class as a method-execution join
        // point.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.ColumnActivity",
                        "android.view.View", "view", "", "void"), 68);
    }

    // Body of onClick, run by the click aspect through the around closure
    static final void handleClick(ColumnActivity activity, View view, JoinPoint joinPoint) {
        // Only the back button is handled; clicks from other ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.rlBack:
                activity.finish();
                break;
        }
    }

    @OnClick({R.id.rlBack})
    @SensorsDataInstrumented
    public void onClick( View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            // The activity, view and join point travel in the closure's argument array, and the
            // click is recorded for analytics afterwards.
            cn.leo.click.d.d().a(new ColumnClickAdapter(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    private ColumnPresenter presenter;


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; ClockInActivity passes false here instead.
        updateBottomBar(true);
    }
    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter gets this activity as its ColumnListView, and init reads the launching
        // intent, which leads to the setTitle and setAdapter callbacks.
        presenter = new ColumnPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_column;
    }

    @Override
    public void setAdapter(FragmentPagerAdapter adapter) {
        // The adapter is set on the pager first, then the tab layout is given its item layout and
        // tab text id, and only then linked to the pager.
        categoryVP.setAdapter(adapter);
        categoryTabs.a(R.layout.item_tab_match, R.id.tvTab);
        categoryTabs.setViewPager(categoryVP);
    }

    @Override
    public void setTitle(String columnName) {
        // Overloads the framework's setTitle(CharSequence): it writes only into the bound title
        // view.
        tvTitle.setText(columnName);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erased cast: the throwable leaves as is, without being wrapped.
        throw (T) thrown;
    }
}
