/*
 * Hosts a tab strip over a fragment ViewPager. ColumnsPresenter is built in onInitData from the
 * launching intent, and it supplies the pager adapter and title through the ColumnsView methods
 * here. The back button closes the screen.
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
import com.calsazo.calsazo.presenter.ColumnsPresenter;
import com.calsazo.calsazo.view.ColumnsView;

public class ColumnsActivity extends BaseActivity implements ColumnsView {

    @Bind(R.id.categoryTabs)
    SmartTabLayout categoryTabs;
    @Bind(R.id.categoryVP)
    ViewPager categoryVP;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    private ColumnsPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_columns;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls updateBottomBar(true) on every resume, as the single-list screen does.
        updateBottomBar(true);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new ColumnsPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public void setAdapter(FragmentPagerAdapter adapter) {
        // The adapter is set first, so the tab strip is given item_tab_match with tvTab and then
        // attached to a pager that already has its pages.
        categoryVP.setAdapter(adapter);
        categoryTabs.a(R.layout.item_tab_match, R.id.tvTab);
        categoryTabs.setViewPager(categoryVP);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @OnClick({R.id.rlBack})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only rlBack is wired to this handler, yet the tracking call below still runs for any
        // view that reaches it.
        if (v.getId() == R.id.rlBack) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
