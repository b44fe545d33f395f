/*
 * A screen built around a DubPlayer widget, a RecyclerView list, a two-tab pager and a record
 * panel that slides in from the bottom. A DubPlayerPresenter created in onInitData drives it
 * through the DubPlayerView callbacks. The activity forwards back presses, configuration changes,
 * permission results, activity results and new intents to the presenter. The public helpers
 * playDub, refreshItem, updateTabCount and showShareWindow let other code reach the presenter or
 * the tabs through the activity. Callbacks that use presenter without a null check depend on
 * onInitData having already run.
 */
package com.calsazo.calsazo.view.activity.dub;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.vp.SmartTabLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.dub.DubPlayerPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.dub.DubPlayerView;
import com.calsazo.calsazo.widget.DubPlayer;

public class DubPlayerActivity extends BaseActivity implements DubPlayerView {

    private DubPlayerPresenter presenter;

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    @Bind(R.id.dubPlayer)
    DubPlayer dubPlayer;

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.vWhiteBg)
    View vWhiteBg;

    @Bind(R.id.gNetWork)
    Group gNetWork;

    @Bind(R.id.tvFloat)
    TextView tvFloat;

    @Bind(R.id.tabs)
    SmartTabLayout tabs;

    @Bind(R.id.vpTab)
    ViewPager vpTab;

    @Bind(R.id.fWhiteRecord)
    ConstraintLayout fWhiteRecord;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // The status bar is colored black and put into light mode before the placeholder view is
        // handed to the base class.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.black), 0);
        StatusBarUtil.setLightMode(this);
        setStatusBarVisibility(mFakeStatusBar);

        // The presenter gets the base display presenter and this view, then reads its setup from
        // the launch intent.
        presenter = new DubPlayerPresenter(this.getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public DubPlayer getVideoPlayer() {
        // The player widget is exposed so the presenter can control playback itself.
        return dubPlayer;
    }

    @Override
    public void setLoading(boolean loading) {
        // While loading, the white background view covers the content, and it is removed with GONE
        // when loading ends.
        vWhiteBg.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPlayerVisible(boolean visible) {
        // Visibility set on a Group applies to all the views it references.
        gNetWork.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFirstDubLabel(boolean isFirstDub) {
        // The label depends on the state: "立即配音" when isFirstDub is true, "再配一遍" otherwise.
        tvFloat.setText(isFirstDub ? "立即配音" : "再配一遍");
    }

    @Override
    public void setRecordPanelVisible(boolean visible) {
        // The animation is attached before the visibility changes, so showing the panel uses the
        // in-from-bottom animation and hiding it uses the out-to-bottom one.
        fWhiteRecord.setAnimation(AnimationUtils.loadAnimation(this, visible ? R.anim.dub_in_bottom : R.anim.dub_out_bottom));
        fWhiteRecord.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTabTitleCount(int tabIndex, int count) {
        // Index 0 uses the title1 format and any other index uses title2; count fills the count
        // placeholder.
        ((TextView) tabs.a(tabIndex)).setText(getResources().getString(tabIndex == 0 ? R.string.txt_dub_num_tab_title1 : R.string.txt_dub_num_tab_title2, count));
    }

    @Override
    public void setFirstPageSelected(boolean isSelected) {
        // True selects page 0 and false selects page 1.
        vpTab.setCurrentItem(!isSelected ? 1 : 0);
    }

    @Override
    public boolean isRecordPanelVisible() {
        // Only VISIBLE counts as shown, so INVISIBLE and GONE both return false.
        return fWhiteRecord.getVisibility() == View.VISIBLE;
    }

    @OnClick({R.id.vBackBg, R.id.vClose, R.id.tvFloat})
    public void onClick(View view) {

        // Ids other than the three listed do nothing.
        switch (view.getId()) {
            case R.id.vBackBg:
                finish();
                break;
            case R.id.vClose:
                presenter.closeMyDub();
                break;
            case R.id.tvFloat:
                presenter.handleFloat();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dubplayer;
    }

    @Override
    public void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        // The adapter is set, then the layout manager, then the scroll listener.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll-state change first pauses image requests under this tag, and only
                // SCROLL_STATE_IDLE resumes them, so loading stays paused while the list is
                // dragged or settling.
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });
    }

    @Override
    public void setupPager(FragmentPagerAdapter adapter) {
        vpTab.setAdapter(adapter);

        // The tab item layout and its text id are passed to the strip before it is attached to the
        // pager.
        tabs.a(R.layout.item_tab_dub_match, R.id.tvTab);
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

        // Only the first tab is made bold, and both null checks guard against a missing child or a
        // missing tvTab.
        View tabTitle = tabs.getChildAt(0);
        if (tabTitle != null) {
            TextView tvTab = (TextView) tabTitle.findViewById(R.id.tvTab);
            if (tvTab != null) {
                tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    /**
     * For example, position 1 with count 12 sets the title2 text formatted with 12, while position
     * 2 or higher leaves the text unchanged. A negative position passes the bound check, but
     * getChildAt returns null, so nothing happens.
     */
    public void updateTabCount(int position, int count) {
        if(position < tabs.getChildCount()) {
            View childView = tabs.getChildAt(position);
            if(childView != null) {
                TextView tvTab = (TextView) childView.findViewById(R.id.tvTab);
                if (tvTab != null) {
                    if(position == 0){
                        tvTab.setText(getResources().getString(R.string.txt_dub_num_tab_title1, count));
                    } else if(position == 1) {
                        tvTab.setText(getResources().getString(R.string.txt_dub_num_tab_title2, count));
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the presenter alone decides what a back press does, including
        // whether the screen closes.
        presenter.backPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The presenter is told about the change after the framework has handled it.
        presenter.onConfigurationChanged(newConfig);

    }

    public void playDub(String dubUrl) {

        // The URL is passed to the presenter unchanged.
        presenter.playDubByUrl(dubUrl);

    }


    public void refreshItem(int position, boolean liked) {
        // The position and liked flag go straight to presenter.refrshDataById.
        presenter.refrshDataById(position, liked);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When the presenter does not exist yet, the result is not forwarded, but super is called
        // either way.
        if(presenter != null) {
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(presenter != null) {
            // The result reaches the presenter only once the presenter exists.
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(presenter != null) {
            // The new intent is passed to presenter.handleWeiboResponse after super has handled
            // it.
            presenter.handleWeiboResponse(intent);
        }
    }

    public void showShareWindow(int shareContentType) {
        // The content type is passed through to the presenter's share window.
        presenter.showShareWindow(shareContentType);
    }
}
