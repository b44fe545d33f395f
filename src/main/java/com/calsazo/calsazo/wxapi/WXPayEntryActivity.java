/*
 * Handles the WeChat Pay result. An SDK success is confirmed with the server through
 * VipModel.getUnifyOrderStatus behind a non-cancelable loading dialog, polling again while the
 * server reports result 1. It ends in a success toast or in a problem dialog whose OK button
 * closes the activity, while SDK failure and cancel close the activity at once. retryCount,
 * handler and the two dialogs are shared between onResp, the status callback and the delayed
 * retry.
 */
package com.calsazo.calsazo.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hpplay.common.utils.ScreenUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.VipModel;
import com.calsazo.calsazo.model.bean.PayStatusBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.widget.LoadingDialog;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String logTag = "MicroMsg.SDKSample.WXPayEntryActivity";
    /**
     * Not private because the OK button listener in WXPayEntryActivity$3 dismisses it.
     */
    Dialog problemDialog;
    private LoadingDialog loadingDialog;
    /**
     * Created lazily on the first retry and reused for later ones.
     */
    private Handler handler = null;
    /**
     * Counts retry steps: a call with delay 0 resets it, and each retry raises it by one.
     */
    private int retryCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XApplication.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        XApplication.getWxApi().handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Dropping the pending retry stops a status check from running after the activity is
            // gone.
            handler.removeCallbacks(retryRunnable);
        }
    }

    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // Retries recheck the network; the first call skips this because onResp has just
            // tested it.
            checkPayStatus(true, 1);
        }
    };

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                // The SDK result is recorded before server confirmation, so a later confirmation
                // failure does not change what was recorded.
                recordPayResult(true, "");
                if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
                    loadingDialog = LoadingDialog.create(this);
                    loadingDialog.setMessage("处理中...");
                    loadingDialog.setCancelable(false);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.show();
                    checkPayStatus(false, 0);
                } else {
                    showPayProblem();
                    ToastUtil.cancel();
                }
            } else if (-1 == resp.errCode) {
                EventUtil.post("pay_failed");
                ToastUtil.show("支付发生问题!");
                // Concatenating with an empty string turns a null errStr into the text null rather
                // than passing null on.
                recordPayResult(false, "" + resp.errStr);
                finish();
            } else if (-2 == resp.errCode) {
                EventUtil.post("pay_failed");
                ToastUtil.show("您取消了支付!");
                recordPayResult(false, "" + resp.errStr);
                finish();
            }
        }
    }

    private void recordPayResult(boolean result, String errorMsg) {
        // Only category 3 orders are recorded; setting the category to -1 afterwards keeps the
        // same order from being recorded twice.
        if (AppPreferences.getOrderCategory() == 3) {
            SensorsTracker.getInstance().trackContentPay(CommonUtils.getProductTypeName(AppPreferences.getOrderCategory()), AppPreferences.getOrderProductName(), Float.valueOf(AppPreferences.getOrderPrice()), "微信", result, errorMsg);
            AppPreferences.setOrderCategory(-1);
        }
    }

    private void checkPayStatus(boolean checkNetwork, int delay) {
        if (delay == 0) {
            retryCount = 0;
        } else {
            retryCount += delay;
        }
        if (checkNetwork && NetworkAndTextUtils.isNetworkDisconnected(XApplication.getInstance())) {
            dismissLoading();
            showPayProblem();
            ToastUtil.cancel();
            return;
        }
        VipModel vipModel = new VipModel();
        LogUtil.info("CacheUtil.getOrderId() = " + AppPreferences.getOrderId() + " ca:" + AppPreferences.getOrderCategory());
        vipModel.getUnifyOrderStatus(new BaseModel.ResultCallback<PayStatusBean>() {
            @Override
            public void onSuccess(PayStatusBean payStatusBean) {
                // Result 0 is success, and the product type picks which success event is posted.
                if (payStatusBean.getResult() == 0) {
                    dismissLoading();
                    if (payStatusBean.getProductType() == 1) {
                        EventUtil.post("pay_success_1237");
                    } else {
                        EventUtil.post("pay_success");
                    }
                    ToastUtil.show("支付成功!");
                    finish();
                } else if (1 == payStatusBean.getResult() && retryCount < 2) {
                    if (handler == null) {
                        handler = new Handler();
                    } else {
                        // Removing any pending retry first keeps only one retry queued.
                        handler.removeCallbacks(retryRunnable);
                    }
                    handler.postDelayed(retryRunnable, (retryCount + 1) * 2000);
                } else {
                    dismissLoading();
                    showPayProblem();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                dismissLoading();
                showPayProblem();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                dismissLoading();
                showPayProblem();
            }
        });
    }

    private void showPayProblem() {
        // pay_failed is posted every time the dialog is shown, including after an SDK success that
        // the server did not confirm.
        EventUtil.post("pay_failed");
        // The dialog is built once and reused, so the OK listener is attached only once.
        if (problemDialog == null) {
            problemDialog = new Dialog(this, R.style.dialog_normal);
            View rootView = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_pay_problem, null);
            problemDialog.setContentView(rootView);
            // Not cancelable, so only the OK button closes it, and that also finishes the
            // activity.
            problemDialog.setCancelable(false);
            problemDialog.setCanceledOnTouchOutside(false);
            Window activeWindow = problemDialog.getWindow();

            WindowManager.LayoutParams layoutParams = activeWindow.getAttributes();
            float density = XApplication.getInstance().getResources().getDisplayMetrics().density;
            // The width is the screen width less 120 dp, rounded; a 1080 px screen at density 3
            // gives 1080 - 360 = 720 px.
            layoutParams.width = ScreenUtil.getScreenWidth(XApplication.getInstance()) - (int) (120 * density + 0.5f);
            activeWindow.setAttributes(layoutParams);
            activeWindow.setGravity(Gravity.CENTER);

            TextView okTv = rootView.findViewById(R.id.tv_ok);

            okTv.setOnClickListener(new WXPayEntryActivity$3(this));
        }
        problemDialog.show();
    }


    private void dismissLoading() {
        // loadingDialog exists only on the path where onResp found the network available.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
