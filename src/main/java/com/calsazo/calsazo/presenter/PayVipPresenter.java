/*
 * Runs the VIP purchase confirmation screen: it reads the package details from the launching
 * Intent, lets the user pick WeChat or Alipay, and places an order for the chosen package. When a
 * coupon package is offered, buy first asks the server whether the coupon still exists. If it does
 * not, buy swaps in the plain package and price. Otherwise it re-enters buy. WeChat orders hand a
 * signed request to the WeChat SDK. Alipay orders run the SDK on a worker thread and return the
 * result through a Handler; on success the server is queried for the order status up to three
 * times. Outcomes reach the user as posted events, toasts and dialogs; init registers for events
 * and destroy unregisters.
 */
package com.calsazo.calsazo.presenter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.VipModel;
import com.calsazo.calsazo.model.bean.CheckVipCouponBean;
import com.calsazo.calsazo.model.bean.PayStatusBean;
import com.calsazo.calsazo.model.bean.WXPayBean;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AliPayInstallUtils;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CustomDialog;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.PayResult;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.calsazo.calsazo.view.PayVipView;
import com.calsazo.calsazo.widget.LoadingDialog;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.Map;

public class PayVipPresenter extends BasePresenter {

    PayVipView mView;
    private VipModel model;
    /**
     * Package id ordered when no coupon applies; replaced by the server's plain package id when
     * the coupon check finds no coupon.
     */
    private String pkgId;
    /**
     * Ordered instead of pkgId for as long as hasCoupon is true.
     */
    private String couponPkgId;
    double price;
    private boolean hasCoupon;
    /**
     * Set once the coupon check succeeds, so the buy call made from that check skips straight to
     * payment; it is never reset, so the check runs at most once per successful lookup.
     */
    private boolean isChecked = false;


    public PayVipPresenter(DisplayController controller, PayVipView view) {
        super(controller);
        mView = view;
        model = new VipModel();
    }

    @Override
    public void init(Intent intent) {
        registerEventBus();
        mView.setTitle("确认支付");
        pkgId = intent.getStringExtra("pkgId");
        pkgName = intent.getStringExtra("pkgName");
        boolean isVip = intent.getBooleanExtra("isVip", false);
        // Falls back to 388 when the launching Intent carries no price.
        price = intent.getDoubleExtra("price", 388);
        hasCoupon = intent.getBooleanExtra("hasCoupon", false);
        couponPkgId = intent.getStringExtra("couponPkgId");
        // BigDecimal.intValue truncates toward zero, so a price of 388.9 is shown as 388.
        mView.setPackageInfo(pkgName, new BigDecimal(price).intValue(), isVip);
        // WeChat is preselected until the user picks otherwise.
        selectType(true);
    }

    String pkgName;

    /**
     * Both success statuses close the screen's dialogs through the controller; any other status,
     * such as "pay_failed", is ignored here.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if (event != null) {
            String strEvent = event.status;
            if ("pay_success".equals(strEvent) || "pay_success_1237".equals(strEvent)) {
                displayController.hideDialogs();
            }
        }
    }

    /**
     * True selects WeChat and false selects Alipay when buy runs.
     */
    private boolean defaultWx;

    public void selectType(boolean isWx) {
        defaultWx = isWx;
        mView.setWxSelected(isWx);
    }

    /**
     * Entry point for the pay button; both payment paths require a network connection and the
     * matching client app to be installed, and always order a count of 1.
     */
    public void buy() {
        // While a coupon is pending, the first tap only starts the coupon check and returns; the
        // check's success path calls buy again.
        if (hasCoupon && !isChecked) {
            if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
                checkCoupon();
            }
            return;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            if (defaultWx) {//微信
                if (!WeChatUtils2.isWeChatInstalled()) {
                    ToastUtil.showMessage("您未安装微信客户端");
                    return;
                }
                wxUnifyBuy(1);
            } else {//alipay
                if (!AliPayInstallUtils.isAliPayInstalled()) {
                    ToastUtil.showMessage("您未安装支付宝客户端");
                    return;
                }
                aliUnifyBuy(1);
            }
        }
    }

    /**
     * 判断优惠券是否存在
     */
    private void checkCoupon() {
        displayController.getBaseActivity().showLoading("正在加载中...");
        // A non-null coupon means the coupon package is still valid. A null coupon switches the
        // order to the plain package whose id and price the server returns.
        model.checkVipCoupon(pkgId, new BaseModel.ResultCallback<CheckVipCouponBean>() {
            @Override
            public void onSuccess(CheckVipCouponBean checkVipCouponBean) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // Must be set before calling buy, otherwise buy would see an unchecked coupon and
                // start the check again.
                isChecked = true;
                if (checkVipCouponBean.getCoupon() != null) {
                    // hasCoupon is still true here, so the unified order uses couponPkgId.
                    buy();
                } else {
                    // With hasCoupon cleared, later orders use this pkgId and the price shown
                    // after the dialog's OK.
                    pkgId = checkVipCouponBean.getVipPackageId();
                    price = checkVipCouponBean.getPrice();
                    hasCoupon = false;
                    showNoCouponDialog();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A 401 leads to login; any other code shows the server message.
                displayController.getBaseActivity().dismissLoadingDialog();
                // 401 sends the user to login; any other code just shows the server's message.
                if (code == 401) {
                    displayController.toLogin(true);
                } else {
                    ToastUtil.showMessage(msg);
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.showMessage(errorInfo.message);
            }
        });
    }

    CustomDialog noCouponDialog;

    /**
     * Shown only when the coupon has gone. It cannot be cancelled, so the user must press OK,
     * which re-renders the package with the new price and isVip false.
     */
    private void showNoCouponDialog() {
        noCouponDialog = new CustomDialog.CustomDialogBuilder(displayController.getBaseActivity())
                .setContentLayout(R.layout.dialog_coupon_out_time)
                .setOnClickListener(R.id.rtv_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (noCouponDialog != null && noCouponDialog.isShowing()) {
                            noCouponDialog.dismiss();
                        }
                        mView.setPackageInfo(pkgName, new BigDecimal(price).intValue(), false);
                    }
                })
                .setCancelable(false)
                .show();
    }


    /**
     * 微信支付统一下单接口
     */
    private void wxUnifyBuy(final int buyCount) {
        displayController.getBaseActivity().showLoading("正在加载中...");
        // Chooses couponPkgId over pkgId while a coupon applies.
        model.unifyWxPay(0, hasCoupon ? couponPkgId : pkgId, buyCount,
                new BaseModel.ResultCallback<WXPayBean>() {
                    @Override
                    public void onSuccess(WXPayBean wxPayBean) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (wxPayBean != null) {
                            // The order id is saved to preferences before the WeChat client is
                            // launched.
                            AppPreferences.setOrderId(wxPayBean.getOrderId());
                            wxPay(wxPayBean);
                        } else {
                            ToastUtil.showMessage("获取数据失败");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        // A 401 sends the user to login; other errors show their message.
                        if (errorInfo != null && errorInfo.code == 401) {
                            displayController.toLogin(true);
                        } else {
                            ToastUtil.showMessage(errorInfo.message);
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
    }

    /**
     * 微信支付
     */
    private void wxPay(WXPayBean wxPayBean) {
        // Copies each signing field from the server's unified-order reply into the WeChat PayReq;
        // mchId becomes partnerId and packageStr becomes packageValue.
        PayReq req = new PayReq();
        req.appId = wxPayBean.getAppId();
        req.partnerId = wxPayBean.getMchId();
        req.prepayId = wxPayBean.getPrepayId();
        req.nonceStr = wxPayBean.getNonceStr();
        req.timeStamp = wxPayBean.getTimeStamp();
        req.packageValue = wxPayBean.getPackageStr();
        req.sign = wxPayBean.getSign();
        // Hands the request to the WeChat client through the application-wide API object.
        XApplication.getWxApi().sendReq(req);
    }

    /**
     * 支付宝支付统一下单接口
     */
    private void aliUnifyBuy(final int buyCount) {
        displayController.getBaseActivity().showLoading("正在加载中...");
        model.unifyAliPay(0, hasCoupon ? couponPkgId : pkgId, buyCount,
                new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // The reply arrives as an untyped map, so its numeric code is read as a
                        // double.
                        Map<String, Object> resultMap = (Map<String, Object>) o;
                        double resultCode = (double) resultMap.get("code");
                        displayController.getBaseActivity().dismissLoadingDialog();
                        // Code 5 sends the user to login and code 0 carries the order. Any other
                        // code only closes the loading dialog.
                        if (resultCode == 5) {
                            displayController.toLogin(true);
                        } else if (resultCode == 0) {
                            Map<String, Object> dataMap = (Map<String, Object>) resultMap.get("data");
                            if(dataMap != null) {
                                Object aliMapInfo  = dataMap.get("alipay");
                                String orderId = (String) dataMap.get("orderId");
                                // Payment starts only when both the Alipay order string and the
                                // order id are present.
                                if(aliMapInfo != null && orderId != null) {
                                    aliPay(aliMapInfo, orderId);
                                }
                            }else{
                                ToastUtil.showMessage("获取数据失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        if (errorInfo != null && errorInfo.code == 401) {
                            // Unlike the other 401 paths, this one calls toLogin with false.
                            displayController.toLogin(false);
                        } else {
                            ToastUtil.showMessage(errorInfo.message);
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
    }

    /**
     * 支付宝支付
     *
     * @param aliMapInfo
     */
    private void aliPay(Object aliMapInfo, String aliOrderId) {
        // The order id comes from the server when it is non-empty; otherwise it is cut out of the
        // URL-decoded order string.
        final String payInfo = (String) aliMapInfo;
        if (!StringUtils.isEmpty(aliOrderId)) {
            AppPreferences.setOrderId(aliOrderId);
        } else {
            String enUrl = URLDecoder.decode(payInfo);
            if (enUrl.contains("out_trade_no\":\"") && enUrl.contains("\",\"product_code")) {
                // Takes the text between the two markers. For example, decoded text containing
                // "out_trade_no":"A1","product_code gives the order id A1.
                aliOrderId = enUrl.substring(enUrl.indexOf("out_trade_no\":\"") + "out_trade_no\":\"".length(), enUrl.indexOf("\",\"product_code"));
                AppPreferences.setOrderId(aliOrderId);
            }
        }
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // posted to mHandler with what set to 1.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                PayTask alipay = new PayTask(displayController.getBaseActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        new Thread(payRunnable).start();
    }

    /**
     * Created with no Looper, so it handles messages on the thread that constructs the presenter.
     * That thread is where dialogs and toasts are shown.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // resultStatus 9000 is treated as paid and 6001 as cancelled by the user; any
                    // other status is reported as a failure.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.parseResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
                            dialog = LoadingDialog.create(displayController.getContext());
                            dialog.setMessage("处理中...");
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                            // checkNetwork is false because the network was just checked, and ct 0
                            // restarts the retry count.
                            payOrderHandler(false, 0);
                        } else {
                            showProblemDialog();
                            ToastUtil.cancel();
                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.showMessage("您取消了支付!");
                        } else {
                            ToastUtil.showMessage("支付失败,请稍后再试!");
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Progress dialog shown while the order status is polled; dismissDialog closes it.
     */
    private LoadingDialog dialog;
    /**
     * Created lazily on the first retry and reused for later ones.
     */
    private Handler mHandlerPay = null;
    /**
     * Number of retries done in the current poll sequence.
     */
    private int count = 0;

    /**
     * ct 0 starts a new sequence by resetting count, and ct 1 counts one more retry. Retries also
     * check the network, showing the problem dialog if it is gone.
     */
    private void payOrderHandler(boolean checkNetwork, int ct) {
        if (ct == 0) {
            count = 0;
        } else {
            count += ct;
        }
        if (checkNetwork && NetworkAndTextUtils.isNetworkDisconnected(XApplication.getInstance())) {
            dismissDialog();
            showProblemDialog();
            ToastUtil.cancel();
            return;
        }

        model.getUnifyOrderStatus(new BaseModel.ResultCallback<PayStatusBean>() {
            @Override
            public void onSuccess(PayStatusBean result) {
                // Result 0 means paid. Product type 1 posts "pay_success_1237" and any other type
                // posts "pay_success"; onEventMainThread treats both as success.
                if (0 == result.getResult()) {
                    dismissDialog();
                    if (result.getProductType() == 1) {
                        EventUtil.post("pay_success_1237");
                    } else {
                        EventUtil.post("pay_success");
                    }
                    ToastUtil.showMessage("支付成功!");
                } else if (1 == result.getResult()) {
                    // Result 1 means still pending. Trace: the first query has count 0, so it
                    // retries after 2000 ms. The retry has count 1, so it waits 4000 ms. The third
                    // query has count 2 and stops with the problem dialog.
                    if (count < 2) {
                        if (mHandlerPay == null) {
                            mHandlerPay = new Handler();
                        } else {
                            // Removing any queued retry keeps at most one updateReqAction pending.
                            mHandlerPay.removeCallbacks(updateReqAction);
                        }
                        mHandlerPay.postDelayed(updateReqAction, 2000 * (count + 1));
                    } else {
                        dismissDialog();
                        showProblemDialog();
                    }
                } else {
                    dismissDialog();
                    showProblemDialog();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                showProblemDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                dismissDialog();
                showProblemDialog();
            }
        });
    }

    /**
     * One status retry that checks the network first and adds 1 to count.
     */
    private final Runnable updateReqAction = new Runnable() {
        @Override
        public void run() {
            payOrderHandler(true, 1);
        }
    };

    Dialog dialogProblem;

    /**
     * Posts "pay_failed" every time it is called. The dialog itself is built on the first call and
     * reused afterwards, closing only through its OK button.
     */
    private void showProblemDialog() {
        EventUtil.post("pay_failed");

        if (dialogProblem == null) {
            dialogProblem = new Dialog(displayController.getContext(), R.style.dialog_normal);
            View v = LayoutInflater.from(displayController.getContext()).inflate(R.layout.dialog_pay_problem, null);
            dialogProblem.setContentView(v);
            dialogProblem.setCancelable(false);
            dialogProblem.setCanceledOnTouchOutside(false);
            Window dialogWindow = dialogProblem.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

            float scale = XApplication.getInstance().getResources().getDisplayMetrics().density;
            // The width leaves 120 dp of margin, converted to pixels with rounding. For example,
            // at density 3.0 on a 1080 px screen the dialog is 1080 - 360 = 720 px wide.
            lp.width = ScreenUtils.getScreenWidth(XApplication.getInstance()) - (int) (120 * scale + 0.5f);
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.CENTER);
            ((TextView) v.findViewById(R.id.tv_ok)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogProblem.dismiss();
                }
            });
        }
        dialogProblem.show();
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Unregisters from the event bus that init registered with.
     */
    @Override
    public void destroy() {
        unregisterEventBus();
    }
}
