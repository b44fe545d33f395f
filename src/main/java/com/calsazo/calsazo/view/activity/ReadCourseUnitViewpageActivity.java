/*
 * Shows a ViewPager screen set up by a presenter that is created in onInitData and given the
 * launching intent. The presenter also owns the ExoPlayer instance handed out through getPlayer. A
 * tap on the item row opens the presenter's list dialog, while the back button closes the activity
 * directly.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.ReadCourseUnitViewpagePresenter;
import com.calsazo.calsazo.view.PlayerPagerView;

public class ReadCourseUnitViewpageActivity extends BaseActivity implements PlayerPagerView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.vpTab)
    ViewPager vpTab;

    private ReadCourseUnitViewpagePresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter must be created before init and before getPlayer is called.
        presenter = new ReadCourseUnitViewpagePresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public void setPageIndicator(String title) {
        tvTitle.setText(title);
    }

    @Override
    public ViewPager getViewPager() {
        return vpTab;
    }

    @Override
    public SimpleExoPlayer getPlayer() {
        // Delegates to the presenter, so a call made while presenter is still null throws a
        // NullPointerException.
        return presenter.getPlayer();
    }

    @OnClick({R.id.rlBack, R.id.rlItem})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlItem:
                presenter.gotoListDialog();
                break;
            case R.id.rlBack:
                // Finishes without consulting the presenter; this class does not override
                // onBackPressed, so the system back key is not routed through here.
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_readcourse_unit_viewpage;
    }
}
