/*
 * Drives the confirm-payment screen for one course package: init reads the package data and price
 * from the intent, and buy re-fetches the confirmation from the server before any payment. If the
 * price moved, buy shows the change dialog; otherwise it passes to handlerPay, which creates a
 * server order through WeChat or Alipay, as chosen by selectType, and hands it to that SDK. An
 * Alipay result comes back on mHandler, and a success starts payOrderHandler, which queries the
 * order status at most three times before showing the problem dialog. buyInfo, dialogProblem and
 * changeDialog are shared with the click listeners and network callbacks. A 401 from the confirm
 * or WeChat order call sends the user to login with request code 272, and onActivityResult answers
 * that code by refreshing.
 */
package com.calsazo.calsazo.presenter.poem;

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
import com.tencent.stat.StatService;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.VipModel;
import com.calsazo.calsazo.model.bean.PayStatusBean;
import com.calsazo.calsazo.model.bean.WXPayBean;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.bean.gxcourse.GXBuyConfirmBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AliPayInstallUtils;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.CustomDialog;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.PayResult;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.calsazo.calsazo.view.view.poem.PoemShareView;
import com.calsazo.calsazo.widget.LoadingDialog;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.Properties;

public class GXBuyPreviewPresenter extends BasePresenter {
    /**
     * Latest confirmation data, first from the intent and later from the server; its price is the
     * baseline that checkHasBought and refreshData compare fresh data against.
     */
    GXBuyConfirmBean buyInfo;
    /**
     * Built on first use in showProblemDialog and reused after that; GXBuyPreviewPresenter$2 reads
     * it to dismiss.
     */
    Dialog dialogProblem;
    private CourseModel model;
    private VipModel payModel;
    /**
     * True selects WeChat in handlerPay and false selects Alipay; init sets it to true.
     */
    private boolean defaultWx;
    private PoemShareView mView;
    private String pkgId;
    /**
     * Replaced by each showChangeDialog call, so GXBuyPreviewPresenter$3 only dismisses the latest
     * one.
     */
    CustomDialog changeDialog;
    private String pkgName;
    /**
     * Read from the intent, 0 if absent, and passed unchanged to both order requests.
     */
    private int payType;
    public GXBuyPreviewPresenter(DisplayController displayController, PoemShareView mView) {
        super(displayController);
        this.mView = mView;
        model = new CourseModel();
        payModel = new VipModel();
    }

    @Override
    public void resume() {//确认支付
        super.resume();
        SensorsTracker.getInstance().trackPageBrowse("sku_确认支付", "确认支付");
    }

    @Override
    public void init(Intent intent) {
        registerEventBus();
        String dataLoad = intent.getStringExtra("data");
        payType = intent.getIntExtra("payType",0);
        boolean isPackget= intent.getBooleanExtra("isPackget", true);
        // The "data" extra must hold a JSON form of GXBuyConfirmBean. If fromJson returns null,
        // the getCourseName call on the next lines throws.
        buyInfo = JsonUtil.fromJson(dataLoad, GXBuyConfirmBean.class);
        mView.setTitle("确认支付");
        pkgId = intent.getStringExtra("courseId");
        pkgName = buyInfo.getCourseName();
        BigDecimal price = new BigDecimal(buyInfo.getPayPrice().getPrice());
        // The pattern keeps at most two decimals and drops trailing zeros, so a price of 99.50
        // shows as "99.5" and 100.00 shows as "100".
        DecimalFormat df = new DecimalFormat("###.##");
        mView.showTitleContent(pkgName, df.format(price),false);
        // Makes WeChat the default channel.
        this.selectType(true);
    }

    /**
     * Both success statuses close the screen's dialogs; only "pay_success" also sends the
     * guoxue_pay_success stat event.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if (event == null) {
            return;
        }
        if ("pay_success_1237".equals(event.status)) {

            displayController.hideDialogs();
        }
        //果学的完成支付
        if ("pay_success".equals(event.status)) {
            statEvent("guoxue_pay_success");

            displayController.hideDialogs();
        }
    }

    /**
     * Stores the channel choice that handlerPay reads, and passes the same flag on to the view.
     */
    public void selectType(boolean isWx){
        defaultWx = isWx;
        mView.setLoading(isWx);
    }
    /**
     * Its OK button only dismisses it, through GXBuyPreviewPresenter$3.
     */
    private void showChangeDialog() {
        // Each call builds a new dialog and overwrites changeDialog; each showing also sends the
        // guoxue_price_verify stat event.
        changeDialog = new CustomDialog.CustomDialogBuilder(displayController.getContext())
                .setContentLayout(R.layout.dialog_gx_subtitle_ok)
                .setText(R.id.tvTitle,"购买信息已发生变化，支付前请再次确认")
                .setText(R.id.rtv_ok,"知道了")
                .setOnClickListener(R.id.rtv_ok, new GXBuyPreviewPresenter$3(this))
                .setSize(ScreenUtils.dp2px(displayController.getContext(), 273.0F), ScreenUtils.dp2px(displayController.getContext(), 155.0F))
                .setCancelable(false)
                .show();
        statEvent("guoxue_price_verify");

    }

    /**
     * Fetches the confirmation data again. When isShowDialog is true and the server price differs
     * from the cached one, the change dialog is shown. The cache is replaced in either case.
     */
    public void refreshData(boolean isShowDialog) {
        // The network and package id checks run before the loading dialog appears, so an early
        // return never leaves a loading dialog open.
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        if (StringUtils.isEmpty(pkgId)) {
            return;
        }
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        if (StringUtils.isEmpty(pkgId)) {
            return;
        }
        displayController.getBaseActivity().showLoading("加载中...");
        model.getBuyConfirm(pkgId, new BaseModel.ResultCallback<GXBuyConfirmBean>() {
            @Override
            public void onSuccess(GXBuyConfirmBean _buyInfo) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (_buyInfo == null) {
                    return;
                }
                // Only a price change counts here; a new course name alone never opens the dialog.
                if(_buyInfo.getPayPrice().getPrice() != buyInfo.getPayPrice().getPrice()){
                    if(isShowDialog){
                        showChangeDialog();
                    }
                }
                buyInfo = _buyInfo;
                // When displayController reports no dialog showing, the view update is skipped.
                if (!displayController.isDialogShowing()) {//判断当前生命周期
                    return;
                }
                BigDecimal price = new BigDecimal(_buyInfo.getPayPrice().getPrice());
                DecimalFormat df = new DecimalFormat("###.##");
                mView.setTitleAndContent(_buyInfo.getCourseName(), df.format(price));
                mView.showTitleContent(_buyInfo.getCourseName(), df.format(price),false);

            }

            @Override
            public void onFailure(int code, String s) {
                ToastUtil.showToast(s);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // A 401 goes to login with request code 272, and onActivityResult then calls
                // refreshData(true).
                if (info.code == 401) {
                    displayController.toLogin(false, 272);
                } else {
                    ToastUtil.showToast(info.message);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 272 is the code that the login redirects of the confirm and WeChat order calls use.
        // Coming back from login therefore re-fetches the price and shows the change dialog if it
        // moved.
        if (requestCode == 272) {
            refreshData(true);
        }
    }

    /**
     * Records the tap, then re-checks the price through checkHasBought; payment starts from there
     * only when the price is unchanged.
     */
    public void buy() {
        SensorsTracker.getInstance().trackFuncButtonTap("sku_确认支付", "确认支付","sku_支付","立即购买开始学习");
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            checkHasBought();

        }
    }
    /**
     * The name property is added only when pkgName is non-empty, so an event may be sent with no
     * properties at all.
     */
    private void statEvent(String eventName){
        Properties properties = new Properties();
        if(!StringUtils.isEmpty(pkgName)){
            properties.setProperty("name", pkgName);
        }
        StatService.trackCustomKVEvent(displayController.getContext(), eventName, properties);
    }
    /**
     * Each channel needs its app installed; if the app is missing, a toast is shown and no order
     * is created.
     */
    public void handlerPay() {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        if(defaultWx){
            if(!WeChatUtils2.isWeChatInstalled()){
                ToastUtil.showToast("您未安装微信客户端");
                return;
            }
            wxUnifyBuy(1);
        } else {
            if(!AliPayInstallUtils.isAliPayInstalled()){
                ToastUtil.showToast("您未安装支付宝客户端");
                return;
            }
            aliUnifyBuy(1);
        }

    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that built
     * the presenter; aliPay's worker thread sends Alipay results here as message 1.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj is the map that PayTask.payV2 returned.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getMemo();//同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Status 9000 is handled as success, 6001 as a cancel, and any other status as
                    // a failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommonUtils.payByAlipay(true, "");
                        // With no network the order status can't be queried, so the problem dialog
                        // is shown at once instead of polling.
                        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
                            dialog = LoadingDialog.create(displayController.getContext());
                            dialog.setMessage("处理中...");
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                            // isFirst false skips the disconnect check in payOrderHandler, since
                            // hasNetwork was just checked; type 0 resets the retry count.
                            payOrderHandler(false, 0);
                        } else {
                            showProblemDialog();
                            ToastUtil.cancel();
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        CommonUtils.payByAlipay(false, payResult.getMemo());

                        ToastUtil.showToast("您取消了支付!");
                    } else {
                        CommonUtils.payByAlipay(false, payResult.getMemo());
                        ToastUtil.showToast("支付失败,请稍后再试!");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 查询付款状态
     *
     */
    private Handler mHandlerPay = null;
    /**
     * Processing dialog shown while the order status is polled; dismissDialog closes it.
     */
    private LoadingDialog dialog;
    /**
     * Number of retries already made in the current status poll.
     */
    private int count = 0;
    /**
     * Example: the first call (type 0) sets count to 0, and a pending status schedules a retry
     * after 2000 ms. That retry runs with type 1, so count becomes 1, and a second pending status
     * waits 4000 ms. At count 2 a third pending status stops polling and shows the problem dialog,
     * so the status is queried at most three times.
     */
    private void payOrderHandler(final boolean isFirst, int type) {
        if (type == 0) {
            count = 0;
        } else {
            count += type;
        }
        // Only retries check for a lost connection; a disconnect ends polling with the problem
        // dialog.
        if (isFirst) {
            if (NetworkAndTextUtils.isNetworkDisconnected(XApplication.getInstance())) {
                dismissDialog();
                showProblemDialog();
                ToastUtil.cancel();
                return;
            }
        }

        payModel.getUnifyOrderStatus(new BaseModel.ResultCallback<PayStatusBean>() {
            @Override
            public void onSuccess(PayStatusBean result) {
                // Result 0 counts as paid; productType 1 posts pay_success_1237 instead of
                // pay_success, and onEventMainThread handles both.
                if (result.getResult() == 0) {
                    dismissDialog();
                    if(result.getProductType() == 1){
                        EventUtil.post("pay_success_1237");
                    }else {
                        EventUtil.post("pay_success");
                    }
                    ToastUtil.showToast("支付成功!");
                } else if (1 == result.getResult() && count < 2) {
                    // Removing any pending updateReqAction keeps at most one retry queued.
                    if (mHandler == null) {
                        mHandler = new Handler();
                    } else {
                        mHandler.removeCallbacks(updateReqAction);
                    }
                    // The delay grows with count: 2000 ms after the first query and 4000 ms after
                    // the second.
                    mHandler.postDelayed(updateReqAction, ((count+1) * 2000));
                }else{
                    dismissDialog();
                    showProblemDialog();
                }
            }

            @Override
            public void onFailure(int code, String s) {
                // A failed query ends polling at once, with no retry.
                dismissDialog();
                showProblemDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                dismissDialog();
                showProblemDialog();
            }
        });
    }

    /**
     * Each run is a retry: isFirst true turns on the network check, and type 1 adds one to count.
     */
    private final Runnable updateReqAction = new Runnable() {
        @Override
        public void run() {
            payOrderHandler(true, 1);
        }
    };


    private void checkHasBought1(){
    }
    /**
     * Same guards as refreshData. Here a changed price shows the change dialog and updates buyInfo
     * and the view without paying, so the user must tap buy again. An unchanged price goes
     * straight to handlerPay.
     */
    private void checkHasBought() {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        if (StringUtils.isEmpty(pkgId)) {
            return;
        }
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        if (StringUtils.isEmpty(pkgId)) {
            return;
        }
        displayController.getBaseActivity().showLoading("加载中...");
        model.getBuyConfirm(pkgId, new BaseModel.ResultCallback<GXBuyConfirmBean>() {
            @Override
            public void onSuccess(GXBuyConfirmBean buyInfo1) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (buyInfo1 == null) {
                    return;
                }
                if(buyInfo1.getPayPrice().getPrice() != buyInfo.getPayPrice().getPrice()){
                    showChangeDialog();
                    buyInfo = buyInfo1;
                    if (!displayController.isDialogShowing()) {//判断当前生命周期
                        return;
                    }
                    BigDecimal price = new BigDecimal(buyInfo1.getPayPrice().getPrice());
                    DecimalFormat df = new DecimalFormat("###.##");
                    mView.setTitleAndContent(buyInfo1.getCourseName(), df.format(price));
                    mView.showTitleContent(buyInfo1.getCourseName(), df.format(price),false);
                }else {
                    // handlerPay checks the network again before it creates the order.
                    handlerPay();
                }

            }

            @Override
            public void onFailure(int code, String s) {
                ToastUtil.showToast(s);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (info.code == 401) {
                    displayController.toLogin(false, 272);
                } else {
                    ToastUtil.showToast(info.message);
                }
            }
        });
    }
    /**
     * Asks the server for a WeChat order for pkgId; the order id is saved to AppPreferences before
     * the WeChat app is launched.
     */
    private void wxUnifyBuy(int type) {
        displayController.getBaseActivity().showLoading("正在加载中...");
        payModel.unifyWxPayWithPreferent(3,pkgId, 1, 1,payType, new BaseModel.ResultCallback<WXPayBean>() {
            @Override
            public void onSuccess(WXPayBean result) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (result != null) {
                    AppPreferences.setOrderId(result.getOrderId());
                    wxPay(result);
                } else {
                    ToastUtil.showToast("获取数据失败");
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                if (info != null && info.code == 401) {
                    displayController.toLogin(true, 272);
                } else {
                    ToastUtil.showToast(info.message);
                }

                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    /**
     * Copies the server's signed prepay fields into a PayReq; sendReq only hands it to the WeChat
     * app, and no result returns to this method.
     */
    private void wxPay(WXPayBean result) {
        PayReq request = new PayReq();
        request.appId = result.getAppId();
        request.partnerId = result.getMchId();
        request.prepayId = result.getPrepayId();
        request.nonceStr = result.getNonceStr();
        request.timeStamp = result.getTimeStamp();
        request.packageValue = result.getPackageStr();
        request.sign = result.getSign();
        // 调用微信支付SDK
        XApplication.getWxApi().sendReq(request);
    }

    private void aliUnifyBuy(int type) {
        displayController.getBaseActivity().showLoading("正在加载中...");
        payModel.unifyAliPayWithPreferent(3,pkgId, 1, 1,payType,  new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                Map result = (Map) t;
                // The map must hold code as a Double: any other type throws ClassCastException,
                // and a missing code throws NullPointerException on unboxing.
                double code = (double) result.get("code");
                displayController.getBaseActivity().dismissLoadingDialog();
                // Code 5 goes to login, and code 0 reads data.alipay and data.orderId; any other
                // code only closes the loading dialog.
                if (code == 5) {
                    displayController.toLogin(true);
                } else if (code == 0) {
                    Map res = (Map) result.get("data");
                    if (res != null) {
                        Object alipay = res.get("alipay");
                        String orderId = (String) res.get("orderId");
                        // Payment starts only when both values are present; otherwise nothing is
                        // shown.
                        if (alipay != null && orderId != null) {
                            aliPay(alipay, orderId);
                        }
                    } else {
                        ToastUtil.showToast("获取数据失败");
                    }

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                if (info != null && info.code == 401) {
                    displayController.toLogin(false);
                } else {
                    ToastUtil.showToast(info.message);
                }

                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    /**
     * Saves the order id, then runs PayTask.payV2 on a new thread because that call blocks until
     * the Alipay flow ends; the result map is posted to mHandler.
     */
    private void aliPay(final Object alipay, String orderId) {
        final String payInfo = (String) alipay;
        if (!StringUtils.isEmpty(orderId)) {
            AppPreferences.setOrderId(orderId);
        } else {
            // When the server sent no order id, the id is cut out of the URL-decoded pay string.
            String decode = URLDecoder.decode(payInfo);
            if (decode.contains("out_trade_no\":\"") && decode.contains("\",\"product_code")) {
                // 15 is the length of out_trade_no":", so the id starts right after that marker;
                // for ..."out_trade_no":"A1","product_code... the result is "A1". If either marker
                // is missing, no order id is saved.
                orderId = decode.substring(decode.indexOf("out_trade_no\":\"") + 15, decode.indexOf("\",\"product_code"));
                AppPreferences.setOrderId(orderId);
            }
        }

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(displayController.getBaseActivity());
                // The second argument true asks the SDK to show its own loading view while paying.
                Map<String, String> result = aliPay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Posts pay_failed on every call, even when the dialog is already built.
     */
    private void showProblemDialog() {
        EventUtil.post("pay_failed");
        if (dialogProblem == null) {
            dialogProblem = new Dialog(displayController.getContext(), R.style.dialog_normal);
            View contentView = LayoutInflater.from(displayController.getContext()).inflate(R.layout.dialog_pay_problem, null);
            dialogProblem.setContentView(contentView);
            dialogProblem.setCancelable(false);
            dialogProblem.setCanceledOnTouchOutside(false);
            Window dialogWindow = dialogProblem.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            final float scale = XApplication.getInstance().getResources().getDisplayMetrics().density;
            // The width is the screen width less 120 dp, rounded: at density 3 on a 1080 px
            // screen, 120 * 3 + 0.5 truncates to 360, which gives 720 px.
            lp.width = ScreenUtils.getScreenWidth(XApplication.getInstance()) - (int) (120 * scale + 0.5f);
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.CENTER);

            TextView tvSure = (TextView) contentView.findViewById(R.id.tv_ok);
            tvSure.setOnClickListener(new GXBuyPreviewPresenter$2(this));

        }
        dialogProblem.show();
    }


    /**
     * dialog stays null until an Alipay success has shown the processing dialog.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Balances the registerEventBus call made in init.
     */
    @Override
    public void destroy() {
        unregisterEventBus();
    }
}
