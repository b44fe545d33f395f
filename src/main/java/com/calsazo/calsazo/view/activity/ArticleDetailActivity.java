/*
 * Hosts a swipeable article-detail pager whose behaviour is driven by ArticleDetailPresenter.
 * onInitData builds the presenter from the launching intent and adjusts the pager's fling
 * settings. Pages arrive through updateItem, which installs the adapter and resets, pauses or
 * captures video as pages change. Back presses, share taps, permission and activity results, and
 * the bridge, share and login helpers are passed on to the presenter; all except the share tap
 * check that it exists.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.ArticlePagerAdapter2;
import com.calsazo.calsazo.presenter.ArticleDetailPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.ItemView;
import com.calsazo.calsazo.widget.DepthPageTransformer;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
* 文章详情
*/
public class ArticleDetailActivity extends BaseActivity implements ItemView {
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private ArticleDetailPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_articledetail;
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        presenter = new ArticleDetailPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        // lower the ViewPager's fling thresholds so page swipes trigger more easily
        try {
            // The private fields are looked up by name and written on this pager; if either is
            // missing or cannot be written, the exception is swallowed and the pager keeps its own
            // settings.
            Field mDistance = ViewPager.class.getDeclaredField("MIN_DISTANCE_FOR_FLING");
            Field mVelocity = ViewPager.class.getDeclaredField("MIN_FLING_VELOCITY");
            mDistance.setAccessible(true);
            mVelocity.setAccessible(true);
            mDistance.set(viewPager, 10);
            mVelocity.set(viewPager, 20);
        } catch (NoSuchFieldException | IllegalAccessException e) {

        }
    }

    @OnClick({R.id.rlBack, R.id.rlShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                if (presenter != null) {
                    // Back is handed to the presenter instead of finishing the activity here; the
                    // share branch below assumes onInitData has already created the presenter.
                    presenter.goback();
                }
                break;
            case R.id.rlShare:
                presenter.showShare();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes to presenter.goback and is consumed; every other key returns
        // false without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (presenter != null) {
                presenter.goback();
            }
            return true;
        }
        return false;
    }

    @Override
    public void updateItem(final ArticlePagerAdapter2 adapter, int position) {
        if (viewPager != null) {
            // The offscreen limit equals the page count, so every page stays alive; for example,
            // with three pages the limit is 3.
            viewPager.setOffscreenPageLimit(adapter.getCount());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Page 0 resets the video and hides the title; page 1 pauses the video,
                    // captures its cover and shows the title; any other position does nothing
                    // here.
                    if (position == 0) {
                        adapter.resetVideo();
                        adapter.setTitleVisible(false);
                    } else if (position == 1) {
                        adapter.pauseVideo();
                        adapter.captureVideoCover();
                        adapter.setTitleVisible(true);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Each time a scroll settles, the adapter's handleBackPress runs.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        adapter.handleBackPress();
                    }
                }

            });
            // The listener is attached before the adapter is set, so setCurrentItem below can
            // report the starting page to it when that page differs from the current item.
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(position);
            // Passing true makes the pager draw pages in reverse order while DepthPageTransformer
            // animates them.
            viewPager.setPageTransformer(true, new DepthPageTransformer());
        }

    }

    public void setCurrentPage(int count) {
        if (viewPager != null) {
            viewPager.setCurrentItem(count);
        }
    }

    /**
     * Returns the presenter's bridge function, or null before the presenter exists.
     */
    public com.github.lzyzsd.jsbridge.d getBridgeFunction() {
        if (presenter != null)
            return presenter.getFunction();
        return null;
    }

    public void setBridgeFunction(com.github.lzyzsd.jsbridge.d function) {
        if (presenter != null)
            presenter.setFunction(function);
    }

    /**
     * The JSON and the platform are passed to the presenter unchanged; nothing happens without a
     * presenter.
     */
    public void shareToWx(JSONObject jsonObject, int platform) {
        if (presenter != null) {
            presenter.shareToWx(jsonObject, platform);
        }
    }

    public void shareContent(JSONObject jsonObject) {
        if (presenter != null) {
            presenter.shareSomething(jsonObject);
        }
    }

    public void wxLogin() {
        if (presenter != null) {
            presenter.wxLogin();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The presenter sees the permission result before the superclass does.
        if (presenter != null) {
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the presenter; the superclass method is not called.
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

}
