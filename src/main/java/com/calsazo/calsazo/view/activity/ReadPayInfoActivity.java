/*
 * Shows a paid reading item in a BridgeWebView with a bottom bar for buying it, and hands loading,
 * navigation, sharing and payment to a ReadPayInfoPresenter. onInitData creates the presenter with
 * this activity as its PayWebView and passes it the launching Intent. The presenter then calls
 * showTitle, setLoadingProgress, getWebView and showPayInfo to fill the screen. onDestroy destroys
 * the web view before the superclass teardown.
 */
package com.calsazo.calsazo.view.activity;

import android.graphics.Paint;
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
import com.calsazo.calsazo.model.bean.ReadPayInfoBean;
import com.calsazo.calsazo.presenter.ReadPayInfoPresenter;
import com.calsazo.calsazo.view.PayWebView;

/**
 * Description: 付费阅读详情
 */
public class ReadPayInfoActivity extends BaseActivity implements PayWebView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.mWebView)
    BridgeWebView mWebView;
    @Bind(R.id.pbar_question)
    ProgressBar pbar;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.rl_buttom)
    RelativeLayout rl_buttom;
    @Bind(R.id.tv_sall_price)
    TextView tv_sall_price;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_vip_price)
    TextView tv_vip_price;
    @Bind(R.id.tv_completed_num)
    TextView tv_completed_num;
    /**
     * Null until onInitData runs; onClick checks for that, while onKeyDown calls it directly.
     */
    private ReadPayInfoPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        // Passes false on every resume, so returning to this screen reapplies the same bottom bar
        // setting.
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new ReadPayInfoPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_payinfo;
    }

    /**
     * 用来设置中间标题
     *
     * @param content 标题
     */
    @Override
    public void showTitle(String content) {
        tvTitle.setText(content);
    }

    /**
     * 设定加载loading
     */
    @Override
    public void setLoadingProgress(boolean isShow, int progress) {
        // pbar is null after unbind, so a late progress callback is skipped.
        if (pbar != null) {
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
     * tv_sure starts payment through the presenter, while back and share behave as on the help
     * screen.
     */
    @OnClick({R.id.rlBack, R.id.tv_sure, R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                if (presenter != null) {
                    presenter.goback();
                }
                break;
            case R.id.tv_sure:
                if (presenter != null) {
                    presenter.toPayActivity();
                }
                break;
            case R.id.rl_share:
                if (presenter != null) {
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
                // Returning true consumes the back key so that goback decides the navigation;
                // other keys return false without calling super.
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
        // returns null afterwards.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }


    @Override
    public void showPayInfo(ReadPayInfoBean payInfoBean) {
        // The bar is shown only for an unpurchased item with at least two sale entries: entry 0 is
        // the sale price and entry 1 the member price. A null bean, a purchased item, or zero or
        // one sale entry hides it.
        if (payInfoBean != null && !payInfoBean.isPurchased() && payInfoBean.getSales() != null && payInfoBean.getSales().size()>1) {
            rl_buttom.setVisibility(View.VISIBLE);
            tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // For example, a price of 99 with sales of 69 and 49 shows a struck-through "¥ 99",
            // then "¥ 69", then the member label with "¥ 49".
            tv_price.setText("¥ " +payInfoBean.getPrice());
            tv_sall_price.setText("¥ "+payInfoBean.getSales().get(0).getSalePrice());
            tv_vip_price.setText("会员价 ¥ "+payInfoBean.getSales().get(1).getSalePrice());
            // When sale entry 0 has the same price as the list price, e.g. 99 and 99, the
            // struck-through price is hidden and only the sale and member prices remain.
            if(payInfoBean.getPrice()==payInfoBean.getSales().get(0).getSalePrice()){
               //有折扣显示，无折扣不显示
                tv_price.setVisibility(View.GONE);
            }
            // The label shows how many people have joined, using the bean's plan number.
            tv_completed_num.setText("已加入"+payInfoBean.getPlanNum()+"人");
        }else{
            rl_buttom.setVisibility(View.GONE);
        }
    }
}
