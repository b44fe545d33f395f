/*
 * Hosts a BridgeWebView page whose setup is left to IntegralDetailPresenter, which gets this
 * activity as its view and reads the launching intent. The activity does not handle clicks or
 * progress itself; it exposes its back layout, progress bar, title view and web view through
 * getters for the presenter to drive. The hardware back key steps back through the page history
 * before it closes the screen.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.IntegralDetailPresenter;
import com.calsazo.calsazo.view.IntegralDetailView;

public class IntegralDetailActivity extends BaseActivity implements IntegralDetailView{
    @Bind(R.id.bridgeWebView)
    BridgeWebView webview;
    private IntegralDetailPresenter presenter;
    @Bind(R.id.ll_back)
    LinearLayout ll_back;
    @Bind(R.id.pbar_integral)
    ProgressBar pbar_integral;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.tv_detail_title)
    TextView tv_detail_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integraldetail;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // The status bar view goes to the base class before the presenter is created and
        // initialised.
        setStatusBarVisibility(mFakeStatusBar);
        presenter=new IntegralDetailPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
    }

    @Override
    public BridgeWebView getWebView() {
        return webview;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the page has history, back navigates inside the web view and is consumed. With no
        // history the activity finishes but still returns false, so the event is left unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public LinearLayout getBackLayout() {
        return ll_back;
    }

    /**
     * Returns the progress bar for the presenter to drive.
     */
    @Override
    public ProgressBar getProgressBar() {
        return pbar_integral;
    }

    @Override
    public TextView getTitleView() {
        return tv_detail_title;
    }
}
