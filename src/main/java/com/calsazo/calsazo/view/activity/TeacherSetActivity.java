/*
 * Shows a teacher detail screen with two tabs under a header image: tab 1 is a web view and tab 2
 * is a RecyclerView list inside a refresh layout with pull-down disabled. A TeacherSetPresenter
 * built in onInitData drives the screen. It calls back through setTitle, setPicUrl, setIntroUrl,
 * setSpecialVisible, setTabSelected, setAdapter, setEmpty and stopRefresh. Tab clicks, the back
 * key, the refresh button and the layout callbacks a and b call into the presenter. The web view's
 * scroll edges and the list's settled scroll direction both decide the argument passed to
 * updateBottomBar.
 */
package com.calsazo.calsazo.view.activity;

import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.presenter.TeacherSetPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.ListEditView;
import com.calsazo.calsazo.widget.MyScrollWebView;

public class TeacherSetActivity extends BaseActivity implements BGARefreshLayout.a, ListEditView {

    @Bind(R.id.vTab1)
    View vTab1;

    @Bind(R.id.vTab2)
    View vTab2;

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.rlTab1)
    RelativeLayout rlTab1;
    @Bind(R.id.rlTab2)
    RelativeLayout rlTab2;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mWebView)
    MyScrollWebView mWebView;

    @Bind(R.id.ivTopBg)
    ImageView ivTopBg;

    private TeacherSetPresenter presenter;
    /**
     * Holds the dy of the most recent onScrolled call only; it is read once the list goes idle.
     */
    private int scrollDy = 0;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(true);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // Created before setDelegate, because a and b use presenter as soon as the layout invokes
        // them.
        presenter = new TeacherSetPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a bgaRefreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);

        //设置刷新头的动画图片
        bgaRefreshViewHolder.g(R.drawable.refreshing_1);
        bgaRefreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        bgaRefreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);

        //设置刷新样式
        bgLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        //设置下拉刷新是否可用
        bgLayout.setPullDownRefreshEnable(false);
        // Reaching the top edge passes false and the other edge passes true, so in effect it calls
        // updateBottomBar(!isTop).
        mWebView.setOnScrolledListener(new MyScrollWebView.ScrollEdgeListener() {
            @Override
            public void onEdgeReached(boolean isTop) {
                if (isTop) {
                    updateBottomBar(false);
                } else {
                    updateBottomBar(true);
                }
            }
        });
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacherset;
    }

    @Override
    public void setPicUrl(String url) {
        // Picasso shows icon_banner_holder while loading and icon_book_placeholder if the load
        // fails.
        Picasso.with(this).load(url).placeholder(R.drawable.icon_banner_holder).error(R.drawable.icon_book_placeholder).into(ivTopBg);
    }

    @Override
    public void setTabSelected(boolean isTab1) {
        // INVISIBLE keeps the unselected indicator's space so the tab row does not shift, while
        // the content views use GONE. Example: setTabSelected(false) hides vTab1, shows vTab2,
        // removes the web view and shows bgLayout.
        vTab1.setVisibility(isTab1 ? View.VISIBLE : View.INVISIBLE);
        vTab2.setVisibility(isTab1 ? View.INVISIBLE : View.VISIBLE);
        mWebView.setVisibility(isTab1 ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(isTab1 ? View.GONE : View.VISIBLE);
        // When switching to tab 2, setEmpty(false) is called only if the empty panel is not
        // showing; a visible empty panel is left as it is.
        if (!isTab1) {
            if (rlEmpty.getVisibility() != View.VISIBLE) {
                setEmpty(false);
            }
        }
    }

    @Override
    public void setSpecialVisible(boolean isTab1) {
        // The settings are applied on every call, before the tab indicator colours are set.
        WebSettings settings = mWebView.getSettings();
        //禁止保存密码
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each page load go to the network rather than the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 设置可以支持缩放
        settings.setSupportZoom(true);
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        // 隐藏原声缩放控件
        settings.setDisplayZoomControls(false);
        // 扩大比例的缩放
        settings.setUseWideViewPort(true);
        // 自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // 数据库缓存
        settings.setDatabaseEnabled(true);
        // 启用DOM存储
        settings.setDomStorageEnabled(true);

        //允许https网页加载http的图片等混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Applied only on API 21 and up, where setMixedContentMode exists.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 启动 DevTools, chrome://inspect
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the web view stop loading any page whose certificate check
                // fails.
                handler.cancel();
            }
        });
        // Both indicators get the same colour: blue when isTab1 is true and orange otherwise.
        // Which indicator is visible is set by setTabSelected.
        vTab1.setBackgroundResource(isTab1 ? R.drawable.bg_tab_bar_blue : R.drawable.bg_tab_bar_orange);
        vTab2.setBackgroundResource(isTab1 ? R.drawable.bg_tab_bar_blue : R.drawable.bg_tab_bar_orange);
    }

    @Override
    public void setIntroUrl(String url) {
        mWebView.loadUrl(url);
        // The same url is passed to the analytics helper after the web view starts loading it.
        SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
    }

    @OnClick({R.id.rlBack, R.id.rlTab1, R.id.rlTab2, R.id.tvRefresh})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Tab clicks pass true for rlTab1 and false for rlTab2 to changeTabUI. tvRefresh reloads
        // through refreshData, the same call that a uses.
        switch (view.getId()) {
            case R.id.rlBack:
                presenter.goback();
                break;
            case R.id.rlTab1:
                presenter.changeTabUI(true);
                break;
            case R.id.rlTab2:
                presenter.changeTabUI(false);
                break;
            case R.id.tvRefresh:
                presenter.refreshData();
                break;
        }
        // Runs after the switch, so every click is tracked whatever its id.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sent to presenter.goback(); every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.goback();
            return true;
        }
        return false;
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {

        // When connected it reloads with presenter.refreshData(); otherwise stopRefresh ends the
        // indicator after its delay.
        boolean isNetConnect = NetworkAndTextUtils.checkNetworkAndNotify(this);
        if (isNetConnect) {
            presenter.refreshData();
        } else {
            stopRefresh();
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // On the last page e() is called at once and false is returned. Otherwise true is returned
        // both when loading more and when offline; the offline case ends through stopRefresh.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        } else {
            boolean isNetConnet = NetworkAndTextUtils.checkNetworkAndNotify(this);
            if (isNetConnet) {
                presenter.loadMoreData();
            } else {
                stopRefresh();
            }
            return true;
        }
    }

    /**
     * 延时结束刷新
     */
    @Override
    public void stopRefresh() {
        // Delays e() by 1000 ms. bgLayout is checked for null because the binder's unbind clears
        // it, and the runnable may run after that.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    bgLayout.e();
                }
            }
        }, 1000);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading for the tag is paused on every state change and resumed only when
                // the list reaches idle.
                com.calsazo.calsazo.util.ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //手指离开屏幕之后滑动执行
                    //向上滚动，scrollY大于0.
                    //向下滚动，scrollY小于0
                    updateBottomBar(scrollDy < 0);
                    com.calsazo.calsazo.util.ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    //手指正在区域滚动时执行
                    com.calsazo.calsazo.util.ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });
    }

    @Override
    public void setEmpty(boolean show) {
        // The empty panel and the list layout always take opposite visibility.
        rlEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }


}
