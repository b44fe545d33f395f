/*
 * Hosts the home screen's category pager under a top bar with an avatar, an age filter and search
 * controls. onInitData sets up the status bar and creates HomeViewPagerPresenter with this
 * fragment as its HomeView2. setPagerAdapter ties the tab strip to the pager and switches the top
 * bar's styling on page changes. The atTop flag records whether page 0 is showing, and
 * refreshContent and hasBanner read it. Clicks on the bound views are routed by id to presenter
 * actions.
 */
package com.calsazo.calsazo.view.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.vp.SmartTabLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.HomeViewPagerPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.HomeView2;

public class HomeViewPagerFragment extends SubjectFragment implements HomeView2 {


    @Bind(R.id.ivUserImg)
    ImageView ivUserImg;
    @Bind(R.id.tvAgeCondition)
    TextView tvAgeCondition;
    @Bind(R.id.categoryTabsHome)
    SmartTabLayout categoryTabs;
    @Bind(R.id.categoryVP)
    ViewPager categoryVP;
    @Bind(R.id.bannerBg)
    View bannerBg;
    @Bind(R.id.llTop)
    LinearLayout llTop;
    @Bind(R.id.tvSearch)
    TextView tvSearch;
    @Bind(R.id.babyToggle)
    ImageView babyToggle;
    @Bind(R.id.rlSearchHome)
    RelativeLayout rlSearchHome;
    @Bind(R.id.vVoice)
    View vVoice;

    /**
     * True only while page 0 is selected. refreshContent and hasBanner read it.
     */
    private boolean atTop = true;

    private HomeViewPagerPresenter presenter;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // The status bar is initialised before the presenter is created.
        StatusBarUtil.initStatusBar(getActivity());
        presenter = new HomeViewPagerPresenter(getDisplayPresenter(), this);
        presenter.init(getActivity().getIntent());
    }

    @OnClick({R.id.rlImg, R.id.tvSearch, R.id.tvAgeCondition, R.id.rlVoiceSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlImg:
                presenter.goToggleBaby();
                break;
            case R.id.tvSearch:
                presenter.goToSearch();
                break;
            case R.id.rlVoiceSearch:
                presenter.goToSearchVoice();
                break;
            case R.id.tvAgeCondition:
                presenter.showAgeCondition();
                break;
        }
    }

    @Override
    public void setPagerAdapter(FragmentPagerAdapter adapter) {
        // The adapter is set on the pager before the tab strip is attached with setViewPager.
        categoryVP.setAdapter(adapter);
        categoryTabs.a(R.layout.item_tab_recommend_match, R.id.tvTab);
        categoryTabs.setViewPager(categoryVP);
        categoryTabs.a(true);
        categoryVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the left page of a swipe as position, so alpha resets to 1
                // whenever a swipe involves page 0.
                if(position == 0) {
                    bannerBg.setAlpha(1);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 restores the banner, the presenter's colour and tab title, the age filter
                // and light icons. Any other page uses a white background, hides the age filter
                // and switches to dark icons.
                if(position == 0) {
                    atTop = true;
                    bannerBg.setAlpha(1);
                    presenter.setBgColor();
                    presenter.setTabTitle();
                    tvAgeCondition.setVisibility(View.VISIBLE);
                    setTabTitleWhite(true);
                } else {
                    atTop = false;
                    setTopBgColor("#ffffff");
                    // INVISIBLE keeps the filter's space in the layout, so the top bar does not
                    // reflow between pages.
                    tvAgeCondition.setVisibility(View.INVISIBLE);
                    setTopIconsWhite(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * light true gives white icons and text on the bg_330 background. false gives black icons and
     * #999999 text on bg_eee.
     */
    public void setTopIconsWhite(boolean light) {
        vVoice.setBackgroundResource(light ? R.drawable.icon_voice_search_white : R.drawable.icon_voice_search_black);
        tvSearch.setTextColor(Color.parseColor(light ? "#ffffff" : "#999999"));
        Drawable drawable = getResources().getDrawable(light ? R.drawable.icon_recommend_search_white
                : R.drawable.icon_recommend_search_black);
        tvSearch.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        rlSearchHome.setBackground(getActivity().getResources().getDrawable(light ? R.drawable.bg_330_solid : R.drawable.bg_eee_solid));
    }

    @Override
    public void setTabTitleWhite(boolean light) {
        // This reuses the search styling, then applies the same light or dark choice to the age
        // filter's background, icon and text.
        setTopIconsWhite(light);
        tvAgeCondition.setBackground(getActivity().getResources().getDrawable(light ? R.drawable.bg_330_solid : R.drawable.bg_eee_solid));
        tvAgeCondition.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                getResources().getDrawable(light ? R.drawable.icon_option_white_home : R.drawable.icon_option_black_home), null);
        tvAgeCondition.setTextColor(Color.parseColor(light ? "#ffffff" : "#999999"));
    }

    @Override
    public void refreshContent() {
        // This jumps back to page 0 only when another page is showing, and does nothing otherwise.
        if(!atTop)
            categoryVP.setCurrentItem(0);
    }

    @Override
    public void setTabsEnabled(boolean enabled) {
        categoryTabs.a(enabled);
    }

    @Override
    public boolean hasBanner() {
        return atTop;
    }

    @Override
    public void setAgeGradeTitle(String suitAge) {
        tvAgeCondition.setText(suitAge);
    }

    @Override
    public View getTopBgView() {
        return bannerBg;
    }

    @Override
    public void setTopBgColor(String color) {
        // A colour that does not start with # is ignored, which leaves the current banner colour.
        if(!StringUtils.isEmpty(color) && color.startsWith("#"))
            bannerBg.setBackgroundColor(Color.parseColor(color));
    }

    @Override
    public void setAvatar(String avatar) {
        // babyToggle is shown only when an avatar URL is set. Otherwise the default image is used
        // and the toggle is made INVISIBLE, so it keeps its space.
        if(!StringUtils.isEmpty(avatar)) {
            ImageLoader.load2(getContext(), avatar, ivUserImg);
            babyToggle.setVisibility(View.VISIBLE);
        }
        else {
            ivUserImg.setImageResource(R.drawable.icon_userimg_default);
            babyToggle.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(presenter != null) {
        }
    }

    @Override
    public ViewPager getViewPager() {
        return categoryVP;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_viewpager_behavior;
    }

}
