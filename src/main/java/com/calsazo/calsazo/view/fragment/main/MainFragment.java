/*
 * Hosts a tabbed ViewPager of category pages under a search bar and condition header, plus a
 * first-run guide overlay, and acts as the MainTabView that MainPresenter drives. onInitData
 * creates the presenter, which then calls back into setupTabs, setRefreshing, setSelectedTab and
 * the loading methods; clicks and lifecycle events are forwarded to it, so onInitData must run
 * first. Selecting a tab recolors the header from that tab's isBlack flag and records
 * hasPendingRefresh. Scrolling calls updateBottomBar(false), and a delayed handler message calls
 * updateBottomBar(true) once the page settles, unless a refresh is pending.
 */
package com.calsazo.calsazo.view.fragment.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.listener.LoadListener;
import com.calsazo.calsazo.model.bean.main.TabListItem;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.presenter.main.MainPresenter;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.activity.SubjectActivity;
import com.calsazo.calsazo.view.fragment.SubjectFragment;
import com.calsazo.calsazo.view.view.main.MainTabView;
import com.calsazo.calsazo.widget.CustomRelativeLayout;
import com.calsazo.calsazo.widget.main.TabLayoutFixed;

import java.util.List;

public class MainFragment extends SubjectFragment implements MainTabView {
    @Bind(R.id.tabIndicators)
    TabLayoutFixed tabIndicators;
    @Bind(R.id.categoryVP)
    ViewPager categoryVP;
    @Bind(R.id.tvCondition)
    TextView tvCondition;
    @Bind(R.id.ivVoice)
    ImageView ivVoice;
    @Bind(R.id.tvSearch)
    TextView tvSearch;
    @Bind(R.id.topView)
    View topView;
    @Bind(R.id.ivCondition)
    ImageView ivCondition;
    @Bind(R.id.iv_to_left_1)
    ImageView ivToLeft1;
    @Bind(R.id.ivGif)
    ImageView ivGif;
    @Bind(R.id.rtvOK)
    RTextView rtvOK;
    @Bind(R.id.rlFrame)
    CustomRelativeLayout rlFrame;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @Bind(R.id.ivConditionInner)
    ImageView ivConditionInner;
    @Bind(R.id.vSearchBg)
    RView vSearchBg;
    /**
     * Created in onInitData, which must run before onResume, onClick or refreshWithCallback, as
     * they call it directly.
     */
    private MainPresenter presenter;

    /**
     * Written by both onPageSelected and onTabSelected; onHiddenChanged treats 0 as the
     * presenter's main page.
     */
    private int currentPosition;
    /**
     * Seeded with the presenter's main fragment and replaced by adapter.getItem on each page
     * selection.
     */
    private Fragment currentFragment;

    /**
     * While true, onResume and a settled scroll call updateBottomBar(false) instead of scheduling
     * MSG_REFRESH_TABS.
     */
    private boolean hasPendingRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_behavior;
    }

    /**
     * Each dimension is truncated to whole pixels and passed in showGuideAt's order: left, top,
     * center adjust, button width, button height.
     */
    @Override
    public void initJoinPoints() {
        showGuideAt((int) getResources().getDimension(R.dimen.dp_5), (int) getResources().getDimension(R.dimen.dp_35),
                (int) getResources().getDimension(R.dimen.dp_160), (int) getResources().getDimension(R.dimen.dp_50),
                (int) getResources().getDimension(R.dimen.dp_25));
    }

    /**
     * Loads the guide GIF, shows the overlay and sets the static SubjectPresenter.hasGuide flag,
     * which the rtvOK click clears; the activity's bottom guide and system UI mode are switched on
     * here and back off in that click.
     */
    public void showGuideAt(int leftAdjust,int topAdjust,int centerAdjust,int buttonWidth,int buttonHeight){
        Glide.with(MainFragment.this).asGif().load(R.drawable.new_guide_gif).apply(new RequestOptions()).into(ivGif);
        rlFrame.setVisibility(View.VISIBLE);
        SubjectPresenter.hasGuide = true;
        rlFrame.setGuideArea(leftAdjust,topAdjust,centerAdjust,buttonWidth,buttonHeight);
        SubjectActivity activity = getSubjectActivity();
        activity.setBottomGuideVisible(true);
        activity.updateBottomBar(false);
        ((SubjectActivity)getBaseActivity()).setSystemUiMode(true);
    }

    /**
     * Plays three animators together. The keyframes 0, 0, 1 are evenly spaced, so ivConditionInner
     * stays invisible and unscaled for the first half of its 600 ms run, then grows and fades in;
     * ivCondition fades in over 300 ms and tvCondition over 600 ms, so all three are fully opaque
     * at 600 ms.
     */
    @Override
    public void showEmpty() {
        PropertyValuesHolder bigLarger = PropertyValuesHolder.ofFloat("scaleX", 0f, 0f, 1f);
        PropertyValuesHolder larger = PropertyValuesHolder.ofFloat("scaleY",0f,0f,1f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha",0f,0f,1f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(ivConditionInner,bigLarger,larger,alpha);
        objectAnimator.setDuration(600);
        int iconDuration = 300;
        ObjectAnimator iconObjectAnimator = ObjectAnimator.ofFloat(ivCondition,"alpha",0f,1f);
        iconObjectAnimator.setDuration(iconDuration);
        int girlDuration = 600 ;
        ObjectAnimator girlObjectAnimator = ObjectAnimator.ofFloat(tvCondition,"alpha",0f,1f);
        girlObjectAnimator.setDuration(girlDuration);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, iconObjectAnimator, girlObjectAnimator);
        animatorSet.start();
    }

    /**
     * The presenter is resumed first; when the selected tab still has a refresh pending,
     * updateBottomBar(false) is applied again.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        if (hasPendingRefresh) {
            getBaseActivity().updateBottomBar(false);
        }
    }

    /**
     * Passes the hidden state as the user-visible hint of the page on screen: the presenter's main
     * fragment at position 0, otherwise currentFragment.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.onHiddenChanged(hidden);
        if (currentPosition == 0 && presenter != null) {
            presenter.getMainFragment().setUserVisibleHint(!hidden);
        } else {
            currentFragment.setUserVisibleHint(!hidden);
        }
    }

    /**
     * Order matters: the presenter needs the display presenter and this view, init reads the
     * launching intent, and only then can currentFragment be seeded from getMainFragment.
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(getActivity());
        presenter = new MainPresenter(getDisplayPresenter(), this);
        presenter.init(getActivity().getIntent());
        currentFragment = presenter.getMainFragment();
    }

    public View getTopView() {
        return topView;
    }

    public void refreshWithCallback(LoadListener loadListener) {
        presenter.refreshWithCallBack(loadListener);
    }

    /**
     * rlFrame is listed but has no case, so taps on the guide overlay are absorbed without effect.
     */
    @OnClick({R.id.vConditionTouchBound, R.id.tvRefresh, R.id.rtvOK, R.id.rlFrame, R.id.vSearchBg, R.id.vVoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vConditionTouchBound:
                presenter.showGradeDialog();
                break;
            case R.id.tvRefresh:
                presenter.refreshData();
                break;
            // Reverses showGuideAt: hides the overlay, clears hasGuide, posts the end-of-guide
            // event and switches the activity's bottom guide and system UI mode back off.
            case R.id.rtvOK:
                rlFrame.setVisibility(View.GONE);
                SubjectPresenter.hasGuide = false;
                EventUtil.post("pageCode_refresh_main_end_guide");
                getSubjectActivity().setBottomGuideVisible(false);
                ((SubjectActivity)getBaseActivity()).setSystemUiMode(false);

                break;
            // Both search entries share one case; the id check picks voice search for vVoice and
            // text search for vSearchBg.
            case R.id.vSearchBg:
            case R.id.vVoice:
                if (view.getId() == R.id.vVoice) {
                    presenter.goToSearchVoice();
                } else {
                    presenter.goToSearch();
                }
                break;
        }
    }

    /**
     * setRefreshing(true) is what makes rlEmpty visible, so tabs stay locked from the start of a
     * refresh until setRefreshing(false) hides it.
     */
    @Override
    public boolean isTabsEnabled() {
        return rlEmpty.getVisibility() == View.GONE; //有空白的白色界面时, 禁用切换.
    }

    /**
     * Passes -1 as the position, where updateTabIndicatorsAt passes a real one and also recolors
     * the header for it.
     */
    @Override
    public void setLoading(boolean isRefresh) {
        tabIndicators.applyBackgroundAlpha(isRefresh, topView, -1);
    }

    public void updateTabIndicatorsAt(boolean isRefresh, int position) {
        tabIndicators.applyBackgroundAlpha(isRefresh, topView, position);
        updateConditionColors(position);
    }

    /**
     * Returns early when the bound views are null, as they are after the binder's unbind. Example:
     * true shows the blank rlEmpty screen and hides the pager and top bar; false reverses all
     * three.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (null == rlEmpty || null == categoryVP || null == topView) {
            return;
        }
        rlEmpty.setVisibility(isRefreshing ? View.VISIBLE : View.GONE);
        categoryVP.setVisibility(isRefreshing ? View.GONE : View.VISIBLE);
        topView.setVisibility(isRefreshing ? View.GONE : View.VISIBLE);
    }

    /**
     * Only positions 1, 2 and 3 change the condition text and images; any other value, 0 included,
     * keeps the current ones. Every call still schedules MSG_REFRESH_TABS after 500 ms, unless a
     * scroll cancels it first.
     */
    @Override
    public void setSelectedTab(int position) {
        if (position == 1) {
            tvCondition.setText(getResources().getString(R.string.txt_tab_grade_name_1));
            ivCondition.setImageResource(R.mipmap.bg_main_fragment_part1);
            ivConditionInner.setImageResource(R.mipmap.icon_main_fragment_part1);
        } else if (position == 2) {
            tvCondition.setText(getResources().getString(R.string.txt_tab_grade_name_2));
            ivCondition.setImageResource(R.mipmap.bg_main_fragment_part2);
            ivConditionInner.setImageResource(R.mipmap.icon_main_fragment_part2);
        } else if (position == 3) {
            tvCondition.setText(getResources().getString(R.string.txt_tab_grade_name_3));
            ivCondition.setImageResource(R.mipmap.bg_main_fragment_part3);
            ivConditionInner.setImageResource(R.mipmap.icon_main_fragment_part3);
        }
        handler.sendEmptyMessageDelayed(MSG_REFRESH_TABS, 500);
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        return getChildFragmentManager();
    }

    /**
     * Moves categoryVP to the given page; the offscreen page limit is set only in setupTabs.
     */
    @Override
    public void setOffscreenLimit(int position) {
        LogUtil.debug("????????page" + position);
        categoryVP.setCurrentItem(position);
    }

    /**
     * The offscreen limit equals the tab count, so with five tabs all five pages stay alive; a
     * null or empty list gives 0, which ViewPager raises to its minimum of 1.
     */
    @Override
    public void setupTabs(final FragmentPagerAdapter adapter, List<TabListItem> list) {
        int offscreenPageLimit = 0;

        if (list != null && !list.isEmpty()) {
            offscreenPageLimit = list.size();
        }

        categoryVP.setAdapter(adapter);
        categoryVP.setOffscreenPageLimit(offscreenPageLimit);
        categoryVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Every scroll callback cancels a scheduled MSG_REFRESH_TABS. Once the offset
                // reaches 0 the page has settled, and updateBottomBar(true) follows 100 ms later
                // unless a refresh is pending or further scrolling cancels the message.
                handler.removeMessages(MSG_REFRESH_TABS);
                getBaseActivity().updateBottomBar(false);
                if (positionOffsetPixels == 0) {
                    if (hasPendingRefresh) {
                        getBaseActivity().updateBottomBar(false);
                    } else {
                        handler.sendEmptyMessageDelayed(MSG_REFRESH_TABS, 100);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                currentFragment = adapter.getItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Item layouts are set before setupWithViewPager creates the tabs, and setViewPager then
        // hands the tab data to the indicator.
        tabIndicators.setLeft(false);
        tabIndicators.setTextLayout(R.layout.item_tab_main_txt, R.id.tvTab);
        tabIndicators.setImageLayout(R.layout.item_tab_main_img, R.id.ivTab);
        tabIndicators.setupWithViewPager(categoryVP);
        tabIndicators.setViewPager(list);
        tabIndicators.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentPosition = tab.getPosition();
                // applyPageBackground reports whether a refresh is still pending for the newly selected
                // tab. onResume and onPageScrolled read that result.
                hasPendingRefresh = tabIndicators.applyPageBackground(currentPosition, topView);
                updateConditionColors(currentPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Reads the isBlack flag of the tab at position: true gives text #333333, search text #CCCCCC
     * and the black option and grey voice icons; false makes them all white. A null or empty list,
     * or a position at or past its size, leaves the header unchanged.
     */
    private void updateConditionColors(int position) {
        List<TabListItem> tabItemInfoList = tabIndicators.getTabItemInfoList();
        if (tabItemInfoList != null && !tabItemInfoList.isEmpty() && position < tabItemInfoList.size()) {
            tabItemInfoList.get(position).getAlpha();
            boolean isBlack = tabItemInfoList.get(position).isBlack();
            tvCondition.setTextColor(Color.parseColor(isBlack ? "#333333" : "#ffffff"));
            tvSearch.setTextColor(Color.parseColor(isBlack ? "#CCCCCC" : "#ffffff"));
            Drawable drawable = getResources().getDrawable(isBlack ? R.drawable.icon_option_black_home : R.drawable.icon_option_white_home);
            tvCondition.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            ivVoice.setImageDrawable(getResources().getDrawable(isBlack ? R.drawable.icon_voice_search_grey : R.drawable.icon_voice_search_white));
            // The search background color resource follows the same isBlack choice.
            vSearchBg.getHelper().b(getResources().getColor(isBlack ? R.color.color_6f7 : R.color.color_000_0d));
        }
    }

    private static final int MSG_REFRESH_TABS = 888888;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. A message acts only while the activity is attached and reports canUpdateUi, so
     * a delay that outlives the activity does nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_REFRESH_TABS
                    && getBaseActivity() != null
                    && getBaseActivity().canUpdateUi()) {
                getBaseActivity().updateBottomBar(true);
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null == presenter) {
            return;
        }
    }

    @Override
    public ViewPager getViewPager() {
        return categoryVP;
    }
}
