/*
 * Shows a page in a BridgeWebView that IntegralPresenter sets up; the presenter gets this activity
 * as its view and reads the launching intent in onInitData. The presenter then calls back into
 * setTitleText, setProgress, getWebView and the web view lifecycle methods. Back presses, from the
 * title bar or the hardware key, are all handed to presenter.goback. The detail row opens a
 * separate screen through the display presenter.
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
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.IntegralPresenter;
import com.calsazo.calsazo.view.IntegralView;

public class IntegralActivity1 extends BaseActivity implements IntegralView {

    private IntegralPresenter presenter;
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // presenter is only created here, so onClick and onKeyDown rely on onInitData having run
        // first.
        presenter = new IntegralPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    @Override
    public BridgeWebView getWebView() {
        return mWebView;
    }

    @Override
    public void setProgress(boolean visible, int progress) {
        // pbar is null after the binder's unbind, so a late progress callback is ignored instead
        // of throwing.
        if (pbar != null) {
            pbar.setVisibility(visible ? View.VISIBLE : View.GONE);
            pbar.setProgress(progress);
        }
    }

    @OnClick({R.id.rlBack, R.id.ll_integraldetail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                presenter.goback();
                break;
            case R.id.ll_integraldetail:
                openIntegralDetail();
                break;
        }
    }

    @Override
    public void resumeWebView() {
        // These view methods only forward lifecycle calls to the web view; mWebView is null once
        // destroyWebView has run.
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void pauseWebView() {
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void destroyWebView() {
        // Nulling the field turns later resume, pause or destroy calls into no-ops, and getWebView
        // then returns null.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    private void openIntegralDetail() {
        getDisplayPresenter().openIntegralDetail();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press is consumed and left to the presenter; other keys return false
        // without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.goback();
            return true;
        } else {
            return false;
        }
    }
}
