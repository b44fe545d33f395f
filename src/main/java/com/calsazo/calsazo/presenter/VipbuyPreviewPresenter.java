/*
 * Runs the payment step for one VIP package: init reads the package id, product type, name and
 * price from the launching intent and starts with WeChat Pay, selectType switches the method and
 * buy starts it. Both paths ask VipModel for a unified order, store its order id in AppPreferences
 * and launch the payment SDK; WeChat's outcome is not handled here, while Alipay's returns through
 * mHandler. After an Alipay success code, payOrderHandler queries the order status up to three
 * times at growing intervals, then posts a success event or shows the shared problem dialog.
 * Event-bus registration spans init to destroy.
 */
package com.calsazo.calsazo.presenter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.VipModel;
import com.calsazo.calsazo.model.bean.PayStatusBean;
import com.calsazo.calsazo.model.bean.WXPayBean;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AliPayInstallUtils;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.PayResult;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.calsazo.calsazo.view.ProgressView;
import com.calsazo.calsazo.widget.LoadingDialog;

import java.net.URLDecoder;
import java.util.Map;

public class VipbuyPreviewPresenter extends BasePresenter {
    private VipModel model;
    private ProgressView mView;
    /**
     * true selects WeChat Pay, false Alipay; read by buy when the user taps.
     */
    private boolean defaultWx = true;
    private String pkgId;
    /**
     * 0 when the intent lacks the extra; sent with every unified-order request of either method.
     */
    private int productType;

    public VipbuyPreviewPresenter(DisplayController displayController, ProgressView v) {
        super(displayController);
        mView = v;
        model = new VipModel();
    }

    @Override
    public void init(Intent intent) {
        registerEventBus();
        mView.showText("确认支付");
        pkgId = intent.getStringExtra("pkgId");
        productType = intent.getIntExtra("productType", 0);
        String pkgName = intent.getStringExtra("pkgName");
        // Price falls back to 388 when the extra is missing.
        double price = intent.getDoubleExtra("price", 388);
        mView.showProgress(pkgName, price, productType);
        // Starts with WeChat selected, so buy uses WeChat until selectType(false) is called.
        selectType(true);
    }

    public void onEventMainThread(RefreshStatusEvent event) {
        if (event != null) {
            // These are the two strings payOrderHandler passes to EventUtil.post on success;
            // "pay_failed" is not handled here.
            if ("pay_success".equals(event.status) || "pay_success_1237".equals(event.status))
                displayController.hideDialogs();
        }
    }

    /**
     * @param defaultWx true, wxpay, false, alipay
     */
    public void selectType(boolean defaultWx) {
        this.defaultWx = defaultWx;
        mView.setLoading(defaultWx);
    }

    public void buy() {
        // Checks run in order: network, then the chosen app's presence; each failure stops before
        // any order is requested.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            if (defaultWx) {
                if (!WeChatUtils2.isWeChatInstalled()) {
                    ToastUtil.show("您未安装微信客户端");
                    return;
                }

                // Both payment paths send pay channel 1.
                wxUnifyBuy(1);
            } else {
                if (!AliPayInstallUtils.isAliPayInstalled()) {
                    ToastUtil.show("您未安装支付宝客户端");
                    return;
                }

                aliUnifyBuy(1);
            }
        }
    }

    private void wxUnifyBuy(int pay_channel) {
        displayController.getBaseActivity().showLoading("正在加载中...");
        model.unifyWxPay(productType, pkgId, pay_channel, new ResultCallback<WXPayBean>() {
            @Override
            public void onSuccess(WXPayBean bean) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (bean != null) {
                    AppPreferences.setOrderId(bean.getOrderId());
                    wxPay(bean);
                } else {
                    ToastUtil.show("获取数据失败");
                }
            }

            @Override
            public void onFailure(int responseCode, String responseMessage) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(responseMessage);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                // A 401 means an expired login; the WeChat path passes true to toLogin,
                // the Alipay path false.
                if (error != null && error.code == 401) {
                    displayController.toLogin(true);
                } else {
                    ToastUtil.show(error.message);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    /**
     * Copies the unified-order fields one-to-one into a WeChat PayReq and sends it through the
     * app-wide API; nothing about the payment's outcome comes back to this method.
     */
    private void wxPay(WXPayBean bean) {
        PayReq request = new PayReq();
        request.appId = bean.getAppId();
        request.partnerId = bean.getMchId();
        request.prepayId = bean.getPrepayId();
        request.nonceStr = bean.getNonceStr();
        request.timeStamp = bean.getTimeStamp();
        request.packageValue = bean.getPackageStr();
        request.sign = bean.getSign();
        XApplication.getWxApi().sendReq(request);
    }

    private void aliUnifyBuy(int pay_channel) {
        displayController.getBaseActivity().showLoading("正在加载中...");
        // Raw callback: the response is a Map whose code must be a Double for the cast below,
        // hence the 5.0 and 0.0 comparisons.
        model.unifyAliPay(productType, pkgId, pay_channel, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                Map<String, Object> map = (Map<String, Object>) o;
                double statusCode = (double) map.get("code");
                displayController.getBaseActivity().dismissLoadingDialog();
                // Code 5 sends the user to login, code 0 proceeds, and any other code only closes
                // the loading dialog, with no message.
                if (statusCode == 5.0) {
                    displayController.toLogin(true);
                } else if (statusCode == 0.0) {
                    Map<String, Object> dataMap = (Map<String, Object>) map.get("data");
                    if (dataMap != null) {
                        Object obj = dataMap.get("alipay");
                        String orderId = (String) dataMap.get("orderId");
                        // If either the alipay string or orderId is missing nothing more happens,
                        // so aliPay only receives a non-null orderId.
                        if (obj != null && orderId != null)
                            aliPay(obj, orderId);
                    } else {
                        ToastUtil.show("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailure(int responseCode, String responseMessage) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(responseMessage);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if (error != null && error.code == 401) {
                    displayController.toLogin(false);
                } else {
                    ToastUtil.show(error.message);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    private void aliPay(Object obj, String orderId) {
        final String payInfo = (String) obj;
        if (!StringUtils.isEmpty(orderId)) {
            AppPreferences.setOrderId(orderId);
        } else {
            // Without a usable order id from the server, it is recovered from the URL-decoded
            // payment string.
            String all = URLDecoder.decode(payInfo);
            if (all.contains("out_trade_no\":\"") && all.contains("\",\"product_code")) {
                // 15 is the length of the marker out_trade_no":" so the substring starts right
                // after it, e.g. ..."out_trade_no":"A1","product_code... yields A1.
                String body = all.substring(all.indexOf("out_trade_no\":\"") + 15, all.indexOf("\",\"product_code"));
                AppPreferences.setOrderId(body);
            }
        }

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 returns only once the Alipay flow has produced a result, so it runs on a
                // new thread and hands its result map back as message 1.
                PayTask alipay = new PayTask(displayController.getBaseActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.parseResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The server is asked to confirm only when the device has network; without
                        // it the problem dialog appears at once.
                        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
                            dialog = LoadingDialog.create(displayController.getContext());
                            dialog.setMessage("处理中...");
                            // The user cannot close this dialog, so it stays until a polling
                            // outcome calls dismissDialog.
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();

                            // limit 0 starts a fresh round with count reset to 0, and isDelay
                            // false skips the connectivity check that retries make.
                            payOrderHandler(false, 0);
                        } else {
                            showProblemDialog();
                            ToastUtil.cancel();
                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // 取消支付
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.show("您取消了支付!");
                        } else {
                            // 其他值就可以判断为支付失败
                            ToastUtil.show("支付失败,请稍后再试!");
                        }

                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    private LoadingDialog dialog;
    /**
     * Package-private so DismissProblemClickListener can dismiss it; created once by
     * showProblemDialog and reused.
     */
    Dialog dialogProblem;

    private Handler mHandlerPay = null;
    /**
     * Retries made in the current polling round: reset by the first query, raised by one per
     * retry.
     */
    private int count = 0;
    /**
     * Each retry queries again with limit 1, adding one to count.
     */
    private final Runnable updateReqAction = new Runnable() {
        @Override
        public void run() {
            payOrderHandler(true, 1);
        }
    };

    private void payOrderHandler(boolean isDelay, int limit) {
        if (limit == 0) {
            count = 0;
        } else {
            count += limit;
        }

        // Only retries check connectivity; a lost connection ends polling with the problem dialog.
        if (isDelay && NetworkAndTextUtils.isNetworkDisconnected(XApplication.getInstance())) {
            dismissDialog();
            showProblemDialog();
            ToastUtil.cancel();
            return;
        }

        model.getUnifyOrderStatus(new ResultCallback<PayStatusBean>() {
            @Override
            public void onSuccess(PayStatusBean status) {
                if (0 == status.getResult()) {//成功：关闭弹框并显示支付成功
                    dismissDialog();
                    if (status.getProductType() == 1) {
                        EventUtil.post("pay_success_1237");
                    } else {
                        EventUtil.post("pay_success");
                    }
                    ToastUtil.show("支付成功!");
                } else if ((1 == status.getResult()) && (count < 2)) {//支付后订单状态-处理中：2秒,4秒后再次查询一次
                    if (mHandlerPay == null) {
                        mHandlerPay = new Handler();
                    } else {
                        mHandlerPay.removeCallbacks(updateReqAction);
                    }
                    mHandlerPay.postDelayed(updateReqAction, 2000 * (count + 1));
                } else {//失败：关闭弹框，弹暖心表单
                    dismissDialog();
                    showProblemDialog();
                }
            }

            @Override
            public void onFailure(int responseCode, String message) {
                dismissDialog();
                showProblemDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                dismissDialog();
                showProblemDialog();
            }
        });
    }

    private void showProblemDialog() {
        // Posted on every call, even when the dialog already exists.
        EventUtil.post("pay_failed");
        if (dialogProblem == null) {
            dialogProblem = new Dialog(displayController.getContext(), R.style.dialog_normal);
            final View view = LayoutInflater.from(displayController.getContext()).inflate(R.layout.dialog_pay_problem, null);
            dialogProblem.setContentView(view);
            dialogProblem.setCancelable(false);
            dialogProblem.setCanceledOnTouchOutside(false);
            Window dialogWindow = dialogProblem.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = XApplication.getInstance().getResources().getDisplayMetrics(); // 获取屏幕尺寸
            // Screen width minus 120 dp, rounded: density 3 on a 1080 px screen gives 1080 - (int)
            // 360.5 = 720 px.
            lp.width = ScreenUtils.getScreenWidth(XApplication.getInstance()) - (int) (120 * d.density + 0.5f); // 宽度
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.CENTER);
            // The only way to close the dialog, since it is neither cancelable nor closed by
            // outside touches.
            view.findViewById(R.id.tv_ok).setOnClickListener(new DismissProblemClickListener(this));
        }
        dialogProblem.show();
    }

    private void dismissDialog() {
        // Closes only the polling loading dialog, which stays null until the first Alipay success
        // code.
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void destroy() {
        unregisterEventBus();
    }
}
