/*
 * Shows a bridge-enabled WebView with a progress bar under a title bar. onInitData builds the
 * presenter from the launch intent. The IntegralView methods expose the WebView, the title, the
 * progress and the WebView's resume, pause and destroy steps. Both the back view and the hardware
 * back key go to presenter.goback. The detail row opens a fixed record page through the display
 * presenter.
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
import com.calsazo.calsazo.util.SensorsTracker;

public class IntegralActivity extends BaseActivity implements IntegralView
{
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
    private IntegralPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new IntegralPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes false to updateBottomBar and records a page view on every resume.
        updateBottomBar(false);


        SensorsTracker.getInstance().trackPageBrowse("我的_积分兑换", "积分兑换");
    }

    @Override
    public void setTitleText(String title){
        tvTitle.setText(title);
    }
    @Override
    public BridgeWebView getWebView(){
        return mWebView;
    }
    @Override
    public void setProgress(boolean visable,int progress){
        // The null check makes this a no-op once the bar is unbound. Progress is stored even when
        // the bar is hidden.
        if (pbar !=null){
            pbar.setVisibility(visable?View.VISIBLE:View.GONE);
            pbar.setProgress(progress);
        }

    }

    @OnClick({R.id.rlBack,R.id.ll_integraldetail})
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.rlBack:
               // Back goes to presenter.goback rather than finish(), the same as the hardware back
               // key in onKeyDown.
               presenter.goback();
               break;
           case R.id.ll_integraldetail:
               openRedeemRecord();
               break;
       }
    }

    /**
     * 恢复 WebView
     */
    @Override
    public void resumeWebView(){
        if (mWebView != null){
            mWebView.onResume();
        }
    }
    @Override
    public void pauseWebView(){
        if (mWebView != null){
            mWebView.onPause();
        }
    }

    /**
     * 销毁 WebView
     */
    @Override
    public void destroyWebView() {
        if (mWebView != null) {
            mWebView.destroy();
            // Nulling the field turns any later resume, pause or destroy call into a no-op.
            mWebView = null;
        }
    }

    /**
     * 积分兑换记录
     */
    private void openRedeemRecord() {
        // 打开积分兑换记录
        String URL_INTEGRAL_DETAIL = "https://wap.readingapp.example/pointmall/redeemRecord";
        getDisplayPresenter().openWebPage(URL_INTEGRAL_DETAIL,false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and never reaches the default handler. Other keys return
        // false without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.goback();
            return true;
        }
        return false;
    }
}
