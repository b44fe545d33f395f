/*
 * Hosts a tabbed pager of categories. onInitData builds a MainCategoryPresenter from the launching
 * intent; the presenter then supplies the pages through setupPager and picks the visible page
 * through setCurrentPage. Each page change refreshes the bottom bar.
 */
package com.calsazo.calsazo.view.activity.main;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.vp.SmartTabLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.main.MainCategoryPresenter;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.main.MainPagerView;

public class MainCategoryActivity extends BaseActivity implements MainPagerView {

    @Bind(R.id.mainTab)
    SmartTabLayout mainTab;
    @Bind(R.id.mainCategory)
    ViewPager mainCategory;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    private MainCategoryPresenter presenter;


    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new MainCategoryPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @OnClick({R.id.vBack})
    public void onClick(View v) {
        // Only vBack is bound to this handler, so the switch has a single case.
        switch (v.getId()) {
            case R.id.vBack:
                getDisplayPresenter().hideDialogs();
                break;
        }
    }


    @Override
    public void setupPager(FragmentPagerAdapter adapter) {
        mainCategory.setAdapter(adapter);
        // With a limit of 6, the pager keeps up to six pages alive on each side of the current
        // one, so in a pager of seven or fewer pages no page is ever torn down after creation.
        mainCategory.setOffscreenPageLimit(6);
        mainTab.a(R.layout.item_tab_main_category, R.id.tvTab);
        // The adapter and page limit are already set on the pager when it is handed to mainTab.
        mainTab.setViewPager(mainCategory);
        mainTab.a(false);
        mainCategory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This fires on every page change, whether it comes from a swipe or from
                // setCurrentPage.
                updateBottomBar(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // ViewPager clamps the index to the adapter's range, so with four pages setCurrentPage(9)
        // selects page 3; asking for the page already shown fires no onPageSelected.
        mainCategory.setCurrentItem(currentPage);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_maincategory;
    }
}
