/*
 * Shows a BridgeWebView page prepared by IntegralDetailPresenter, which is built in onInitData
 * with this activity as its view and with the launching intent. The presenter reaches the web
 * view, back layout, progress bar and title through the getters, so wiring clicks and progress is
 * left to it. The hardware back key first walks back through page history and only then finishes
 * the activity.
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

public class IntegralDetailActivity1 extends BaseActivity implements IntegralDetailView{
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
        presenter=new IntegralDetailPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
    }

    @Override
    public BridgeWebView getWebView() {
        return webview;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history moves the web view back one page and consumes the key. Back without
        // history finishes the activity yet returns false, and any other key also returns false.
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
