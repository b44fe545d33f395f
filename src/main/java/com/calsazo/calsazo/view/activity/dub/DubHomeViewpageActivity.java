/*
 * Shows dubbing content in a tabbed pager that is run by a DubHomeViewpagePresenter through the
 * DubTabView callbacks: title, loading, the no-network state, pager setup and access to the my-dub
 * view. The presenter is created in onInitData and initialised from the launch intent. Its
 * callbacks write to the bound fields, so those fields must be set before presenter.init runs.
 * Clicks either close the screen, ask the presenter to reload, or log a tap and let the presenter
 * navigate.
 */
package com.calsazo.calsazo.view.activity.dub;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.vp.SmartTabLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.dub.DubHomeViewpagePresenter;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.dub.DubTabView;

public class DubHomeViewpageActivity extends BaseActivity implements DubTabView {

    private DubHomeViewpagePresenter presenter;

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.rlBack)
    RelativeLayout rlBack;

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    @Bind(R.id.tabs)
    SmartTabLayout tabs;

    @Bind(R.id.vpTab)
    ViewPager vpTab;

    @Bind(R.id.rlEmptyNoNetWork)
    RelativeLayout rlEmptyNoNetWork;

    @Bind(R.id.tvMyDub)
    TextView tvMyDub;

    @Override
    protected void onResume() {
        super.onResume();
        // The page-browse event is recorded on every resume, including a return from another
        // screen, using the page name and title string resources.
        SensorsTracker.getInstance().trackPageBrowse(getString(R.string.page_name_browse_dub_list), getString(R.string.page_title_browse_dub_list));


        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // The bound placeholder view is handed to the base class before the presenter starts.
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter gets the base activity's display presenter and this activity as its view,
        // then reads its setup from the launch intent.
        presenter = new DubHomeViewpagePresenter(this.getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public TextView getMyDubView() {
        // The TextView itself is returned, so the presenter can change it directly.
        return tvMyDub;
    }

    @Override
    public void setLoading(boolean loading) {
        // true makes the tab strip VISIBLE and false makes it GONE, which also takes it out of the
        // layout.
        tabs.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTabVisible(boolean visible) {
        // The two views always get opposite visibility: true shows the no-network panel and
        // removes the pager, and false does the reverse.
        rlEmptyNoNetWork.setVisibility(visible ? View.VISIBLE : View.GONE);
        vpTab.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setupPager(FragmentPagerAdapter adapter) {
        // The adapter is set before the tab strip is attached to the pager, so the strip has the
        // pages to build from.
        vpTab.setAdapter(adapter);

        tabs.a(R.layout.item_tab_wrap, R.id.tvTab);
        tabs.setViewPager(vpTab);

        vpTab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only the first tab is made bold. The null checks cover a strip with no children and a
        // tab layout that lacks tvTab.
        View tabTitle = tabs.getChildAt(0);
        if (tabTitle != null) {
            TextView tvTab = (TextView) tabTitle.findViewById(R.id.tvTab);
            if (tvTab != null) {
                tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    @OnClick({R.id.rlBack, R.id.tvRefresh, R.id.tvMyDub})
    public void onClick(View view) {
        // Ids other than the three listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvRefresh:
                // The refresh view asks the presenter to load the data again.
                presenter.initData();
                break;
            case R.id.tvMyDub:
                // The tap is logged with this page's name and title and two fixed labels before
                // the presenter opens the my-dub page.
                SensorsTracker.getInstance().trackFuncButtonTap(getString(R.string.page_name_browse_dub_list), getString(R.string.page_title_browse_dub_list), "亲子配音_我的配音", "我的配音");
                presenter.gotoMyDubPage();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Layout resource used for this screen.
        return R.layout.activity_dubhome_viewpage;
    }
}
