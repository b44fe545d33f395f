/*
 * Hosts a tabbed pager with a title and a time label above it. onInitData builds the presenter
 * from the launch intent. setTitle, setTime and setAdapter fill in the header and the pager. Each
 * resume and each page selection updates the bottom bar and records a tracking event.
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
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.HotListViewpagePresenter;
import com.calsazo.calsazo.view.HotListView2;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.SensorsTracker;

public class HotListViewpageActivity extends BaseActivity implements HotListView2
{
    private HotListViewpagePresenter presenter;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.vpTab)
    ViewPager vpTab;
    @Bind(R.id.tabs)
    SmartTabLayout tabs;
    @Bind(R.id.tvTime)
    TextView tvTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotlist_viewpage;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new HotListViewpagePresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(true);


            // Runs on every resume, so returning from another screen records another page view.
            SensorsTracker.getInstance().trackPageBrowse("排行榜", "周热排行榜");


    }

    /**
     * Only the back view is wired here, and it finishes the activity directly.
     */
    @OnClick({R.id.rlBack})
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.rlBack:
               finish();
               break;
       }
    }
    @Override
    public void setTitle(String title){
        tvTitle.setText(title);
    }
    public void setTime(String title){
        tvTime.setText(title);
    }


    @Override
    public void setAdapter(final FragmentPagerAdapter adapter) {
        // The adapter goes on the pager before the pager is handed to tabs. Each call adds one
        // more page listener without removing earlier ones, so calling this twice records every
        // selection twice.
        vpTab.setAdapter(adapter);
        tabs.a(R.layout.item_tab_match, R.id.tvTab);
        tabs.setViewPager(vpTab);
        vpTab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // The index is stored through EventUtil before the bottom bar update. Positions 0,
                // 1 and 2 each send their own tab label, and any other position records nothing.
                EventUtil.setSelectedTab(position);
                updateBottomBar(true);
                switch (position) {
                    case 0:
                        SensorsTracker.getInstance().trackFuncButtonTap("排行榜", "周热排行榜", "首页_排行榜选择", "绘本");
                        break;
                    case 1:
                        SensorsTracker.getInstance().trackFuncButtonTap("排行榜", "周热排行榜", "首页_排行榜选择", "儿童文学");
                        break;
                    case 2:
                        SensorsTracker.getInstance().trackFuncButtonTap("排行榜", "周热排行榜", "首页_排行榜选择", "百科新知");
                        break;
                }
            }
        });
    }
}
