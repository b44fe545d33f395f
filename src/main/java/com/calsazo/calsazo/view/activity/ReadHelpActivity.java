/*
 * Shows a help page in a BridgeWebView and hands page loading, back navigation, sharing and
 * activity results to a ReadHelpPresenter. onInitData creates the presenter with this activity as
 * its WebViewLoadView and passes it the launching Intent. The presenter then drives the screen
 * through setTitle, setLoadingProgress and getWebView. Clicks and the back key go to the
 * presenter, and onDestroy destroys the web view before the superclass teardown.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.ReadHelpPresenter;
import com.calsazo.calsazo.view.WebViewLoadView;

public class ReadHelpActivity extends BaseActivity implements WebViewLoadView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.mWebView)
    BridgeWebView mWebView;
    @Bind(R.id.pbar_question)
    ProgressBar pbar;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    /**
     * Null until onInitData runs; onClick checks for that, while onKeyDown and onActivityResult
     * assume it is already set.
     */
    private ReadHelpPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        // Passes false on every resume, so returning to this screen from another one reapplies the
        // same bottom bar setting.
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter must exist before init is called, and init receives the Intent the
        // activity was started with.
        presenter = new ReadHelpPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_help;
    }

    /**
     * 用来设置中间标题
     *
     * @param content 标题
     */
    @Override
    public void setTitle(String content) {
        tvTitle.setText(content);
    }

    /**
     * 设定加载loading
     */
    @Override
    public void setLoadingProgress(boolean isShow, int progress) {
        // pbar is null after unbind, so a late progress callback from the presenter is skipped
        // instead of touching a released view.
        if (pbar != null) {
            // For example, setLoadingProgress(true, 40) shows the bar at 40, and
            // setLoadingProgress(false, 100) hides it while still storing 100.
            pbar.setVisibility(isShow ? View.VISIBLE : View.GONE);
            pbar.setProgress(progress);
        }
    }

    /**
     * 获取加载view
     */
    @Override
    public BridgeWebView getWebView() {
        return mWebView;
    }

    /**
     * Back and share taps both arrive here and are told apart by view id.
     */
    @OnClick({R.id.rlBack,R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                if(presenter!=null){
                    presenter.goback();
                }
                break;
            case R.id.rl_share:
                if(presenter!=null){
                    presenter.showShareWindow();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 物理返回键点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes the back key, so the presenter's goback alone decides
                // what happens; other keys return false without calling super.
                presenter.goback();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed and its field nulled before super.onDestroy, so getWebView
        // returns null from then on.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on after the superclass handles them, with the request and result
        // codes unchanged.
        presenter.onActivityResult(requestCode, resultCode, data);
    }



}
