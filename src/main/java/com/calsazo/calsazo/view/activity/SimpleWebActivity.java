/*
 * Hosts a bridge-enabled web page for SimpleWebPresenter, which gets the launching Intent in
 * onInitData. The presenter then sets the title, web view and progress bar through the view
 * methods. Back actions, from the on-screen button or the hardware key, step back through the web
 * view's history first. The screen closes only when there is no history left.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackViewOnClick;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.SimpleWebPresenter;
import com.calsazo.calsazo.view.WebViewContentView;
import cn.leo.click.SingleClick;

public class SimpleWebActivity extends BaseActivity implements WebViewContentView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.wb_to_question)
    BridgeWebView mWebView;
    @Bind(R.id.pbar_question)
    ProgressBar pbar;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    private SimpleWebPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mynotes;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new SimpleWebPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
    }


    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public BridgeWebView getWebView() {
        return mWebView;
    }

    @Override
    public void showProgress(boolean visible, int progress) {
        // Skips the update when pbar is null, as it is before binding and after unbind; progress
        // is set even when the bar is being hidden.
        if (pbar != null){
            pbar.setVisibility(visible ? View.VISIBLE : View.GONE);
            pbar.setProgress(progress);
        }
    }

    @SensorsDataTrackViewOnClick
    @SingleClick
    @OnClick(R.id.rlBack)
    public void onClick(View v){
        if (v.getId() == R.id.rlBack){
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press with history is consumed by returning true. One with no history finishes
        // the activity but still returns false. Other keys are returned as not handled without
        // calling the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

}
