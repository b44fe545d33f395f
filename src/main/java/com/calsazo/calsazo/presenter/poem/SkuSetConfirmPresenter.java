/*
 * Drives a course-bundle checkout screen. init parses the bundle passed in the Intent and fills
 * the view with course counts, the first two courses and the price lines. buy asks the server
 * whether the bundle can still be bought, and then handlerPay routes to WeChat or Alipay according
 * to the defaultWx flag set by selectType. Alipay's blocking SDK call runs on a worker thread and
 * reports back through mHandler, after which payOrderHandler polls the order status up to three
 * times. Success posts the status strings that onEventMainThread reacts to, while failures end in
 * the shared problem dialog. init registers for events and destroy unregisters.
 */
package com.calsazo.calsazo.presenter.poem;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.calsazo.calsazo.adapter.SkuSetBuyListAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.VipModel;
import com.calsazo.calsazo.model.bean.PayStatusBean;
import com.calsazo.calsazo.model.bean.SkuSetConfirmBean;
import com.calsazo.calsazo.model.bean.WXPayBean;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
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
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.calsazo.calsazo.view.ShareActionView;
import com.calsazo.calsazo.widget.LoadingDialog;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SkuSetConfirmPresenter extends BasePresenter {
    private ShareActionView mView;
    private CourseModel model;
    private String setId;
    /**
     * Package-private so the close listener in SkuSetConfirmPresenter$3 can dismiss it; it stays
     * null until more() is first called.
     */
    CustomDialog moreDialog;
    /**
     * Filled from the bean in init; it supplies the first two course rows and is the same list
     * handed to the list adapter.
     */
    private List<SkuSetConfirmBean.CoursesBean> data = new ArrayList<>();
    private SkuSetBuyListAdapter adapter;
    /**
     * True selects WeChat and false selects Alipay; it changes only through selectType, which init
     * calls with true.
     */
    private boolean defaultWx;

    private VipModel payModel;
    private SkuSetConfirmBean bean;

    /**
     * Never changed in this class, so both unify-order calls always pass 0.
     */
    private int payType = 0;
    /**
     * Non-cancelable loading dialog shown while the order status is polled; dismissDialog closes
     * it if it exists.
     */
    private LoadingDialog dialog;


    public SkuSetConfirmPresenter(DisplayController displayController, ShareActionView view) {
        super(displayController);
        this.mView = view;
        this.model = new CourseModel();
        this.payModel = new VipModel();
    }

    /**
     * Both status strings only hide dialogs; null events and any other status are ignored, and
     * delivery happens only while registered, between init and destroy.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if (event != null && "pay_success_1237".equals(event.status)) {
            displayController.hideDialogs();
        }
        if (event != null && "pay_success".equals(event.status)) {
            displayController.hideDialogs();
        }
    }

    /**
     * 接口返回数据
     *
     * @param intent 传过来的intent
     */
    @Override
    public void init(Intent intent) {
        // Registered before parsing, so destroy's unregister stays paired even when init returns
        // early below.
        registerEventBus();
        setId = intent.getStringExtra("setId");
        bean = JsonUtil.fromJson(intent.getStringExtra("data"), SkuSetConfirmBean.class);
        // When fromJson yields null, dialogs are hidden and an error toast appears, and the view
        // is left unfilled.
        if (bean == null) {
            displayController.hideDialogs();
            ToastUtil.show("数据异常");
            return;
        }
        if (bean.getCourses() != null) {
            data.addAll(bean.getCourses());
        }
        // This pattern keeps at most two decimals and drops trailing zeros, so 12.50 formats as
        // 12.5 and 99.00 as 99.
        DecimalFormat df = new DecimalFormat("###.##");
        mView.setPackName(bean.getPackName());
        mView.setCourseCount("共"+bean.getCourses().size()+"门课(已购" + getHasBuyCount() + "门)");
        //第一门课显示
        mView.setFirstCourse(data.get(0).getCoverImage(), data.get(0).getName(), data.get(0).getSubTitle(), df.format(new BigDecimal(data.get(0).getPrice().getPrice())) + "", data.get(0).isPurchased());
        //第二门课显示
        mView.setSecondCourse(data.get(1).getCoverImage(), data.get(1).getName(), data.get(1).getSubTitle(), df.format(new BigDecimal(data.get(1).getPrice().getPrice())) + "", data.get(1).isPurchased());
        mView.setViewAllText("查看全部" + data.size() + "门课程");
        // 显示原价，抵扣金额，实付金额
        mView.setPriceDetail("¥" + df.format(new BigDecimal(bean.getPrice())), "-" + df.format(new BigDecimal(bean.getYgdkMoney())), "¥" + df.format(new BigDecimal(bean.getPayPrice().getPrice())));
        mView.setSaveMoney("¥" + df.format(new BigDecimal(bean.getSaveMoney())), df.format(new BigDecimal(bean.getPayPrice().getPrice())));
        mView.setPayButtonText("¥" + df.format(new BigDecimal(bean.getPayPrice().getPrice())) + " 确认支付");
        selectType(true);
    }


    /**
     * The dialog is built once; later calls only show it again, and the adapter keeps a reference
     * to the same data list.
     */
    private void showMoreDialog() {
        if (moreDialog == null) {
            moreDialog = new CustomDialog.CustomDialogBuilder(displayController.getBaseActivity(), R.style.dialog_sku).setContentLayout(R.layout.dialog_sku_more_list).setCanceledOnTouchOutside(true).setFromBottom(true).setSize(ScreenUtils.getScreenWidth(displayController.getContext()), (int) displayController.getBaseActivity().getResources().getDimension(R.dimen.dp_600)).create();
            moreDialog.findViewById(R.id.vClose).setOnClickListener(new SkuSetConfirmPresenter$3(this));
            adapter = new SkuSetBuyListAdapter(displayController);
            adapter.setCourses(data);
            adapter.setOnItemClickListener(new SkuSetBuyListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String courseId, boolean isPurchase, SkuSetConfirmBean.CoursesBean coursesBean) {
                    // Every row opens the course-detail route with its course id, whether or not
                    // the course is purchased.
                    UrlRouter.openUrl(displayController.getBaseActivity(), "calsazo://guoxueSkuDetail?courseId=" + courseId);
                }
            });
            RecyclerView rv = (RecyclerView) moreDialog.findViewById(R.id.recyclerView);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(displayController.getContext());
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv.setLayoutManager(mLinearLayoutManager);
            rv.setAdapter(adapter);
        }
        moreDialog.show();
    }


    /**
     * The purchased flags true, false, true give 2; the result feeds the purchased count in the
     * course-count label.
     */
    private int getHasBuyCount() {
        int count = 0;
        for (SkuSetConfirmBean.CoursesBean ms : bean.getCourses()) {
            if (ms.isPurchased()) {
                count++;
            }
        }
        return count;
    }

    public void more() {
        showMoreDialog();
    }

    public void buy() {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        if (StringUtils.isEmpty(setId)) {
            return;
        }
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        if (StringUtils.isEmpty(setId)) {
            return;
        }
        displayController.getBaseActivity().showLoading("加载中...");
        // The loading indicator stays up until a callback dismisses it; a null result ends
        // silently, and only a canBuy result continues to handlerPay.
        model.getSkuSetPreConfirm(setId, new BaseModel.ResultCallback<SkuSetConfirmBean>() {
            @Override
            public void onSuccess(SkuSetConfirmBean t) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (t == null) {
                    return;
                }
                if (!t.isCanBuy()) {
                    ToastUtil.show(t.getNoBuyTip());
                    displayController.hideDialogs();
                } else {
                    handlerPay();
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                ToastUtil.show(errMsg);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // A 401 sends the user to login instead of showing the error message.
                if (error.code == 401) {
                    displayController.toLogin(false, 272);
                } else {
                    ToastUtil.show(error.message);
                }
            }
        });
    }


    /**
     * Routing follows defaultWx, and the matching client app must be installed; otherwise a toast
     * is shown and no order is requested.
     */
    public void handlerPay() {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        } else {
            if (defaultWx) {
                if (!WeChatUtils2.isWeChatInstalled()) {
                    ToastUtil.show("您未安装微信客户端");
                    return;
                }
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


    //微信支付
    private void wxUnifyBuy(int eventFrom) {
        displayController.getBaseActivity().showLoading("正在加载中...");
        payModel.unifyWxPayWithPreferent(3, setId, 1, 2, payType, new BaseModel.ResultCallback<WXPayBean>() {
            @Override
            public void onSuccess(WXPayBean t) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (t != null) {
                    // The order id is stored before the WeChat request is sent, so it is in place
                    // before any payment result arrives.
                    AppPreferences.setOrderId(t.getOrderId());
                    wxPay(t);
                } else {
                    ToastUtil.show("获取数据失败");
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(errMsg);
            }


            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if (error != null && error.code == 401) {
                    displayController.toLogin(true, 272);
                } else {
                    ToastUtil.show(error.message);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    //微信调起支付
    private void wxPay(WXPayBean  data) {
        // Copies the server-signed fields unchanged into the WeChat request and sends it through
        // the app-wide API; this method does not handle the payment outcome.
        PayReq request = new PayReq();
        request.appId = data.getAppId();
        request.partnerId = data.getMchId();
        request.prepayId = data.getPrepayId();
        request.nonceStr = data.getNonceStr();
        request.timeStamp = data.getTimeStamp();
        request.packageValue = data.getPackageStr();
        request.sign = data.getSign();
        XApplication.getWxApi().sendReq(request);

    }



    //支付宝支付
    private void aliUnifyBuy(int eventFrom) {
        displayController.getBaseActivity().showLoading("正在加载中...");
        // The raw callback receives a map whose code is cast to double, so the map must hold it as
        // a Double. Code 5 goes to login, code 0 proceeds to payment, and any other code only
        // dismisses the loading indicator.
        payModel.unifyAliPayWithPreferent(3, setId, 1, 2, payType, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                Map<String, Object> resultMap = (Map<String, Object>) t;
                double code = (double) resultMap.get("code");
                displayController.getBaseActivity().dismissLoadingDialog();
                if (code == 5) {
                    displayController.toLogin(true);
                } else if (code == 0) {
                    Map<String, Object> dataMap = (Map<String, Object>) resultMap.get("data");
                    if (dataMap != null) {
                        Object aliPayData = dataMap.get("alipay");
                        String orderId = (String) dataMap.get("orderId");
                        // Payment starts only when both the alipay payload and orderId are
                        // present; otherwise nothing further is shown.
                        if (aliPayData != null && orderId != null) {
                            aliPay(aliPayData, orderId);
                        }
                    } else {
                        ToastUtil.show("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(errMsg);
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

    //支付宝调起支付
    private void aliPay(Object aliPayData, String orderId) {
        final String payInfo = (String) aliPayData;
        // The caller passes only non-null ids, so the fallback covers empty ids. It URL-decodes
        // payInfo and takes the text between out_trade_no":" and ","product_code, so
        // ...out_trade_no":"A1","product_code... stores A1.
        if (!StringUtils.isEmpty(orderId)) {
            AppPreferences.setOrderId(orderId);
        } else {
            String s = URLDecoder.decode(payInfo);
            if (s.contains("out_trade_no\":\"") && s.contains("\",\"product_code")) {
                AppPreferences.setOrderId(s.substring(s.indexOf("out_trade_no\":\"") + "out_trade_no\":\"".length(), s.indexOf("\",\"product_code")));
            }
        }
        // payV2 blocks until Alipay finishes, so it runs on a new thread, and the result returns
        // as a what=1 message through mHandler.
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

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A no-argument Handler binds to the constructing thread's Looper, so handleMessage runs on
     * that thread; payOrderHandler also reuses this handler for delayed retries.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 *
                 *
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.getMemo();
                final String resultStatus = payResult.getResultStatus();
                // 9000 is treated as success and starts polling, but only when the network is up.
                // 6001 is treated as a cancel, and every other status as a failure; each branch
                // reports to CommonUtils.payByAlipay.
                if (TextUtils.equals(resultStatus, "9000")) {
                    CommonUtils.payByAlipay(true, "");
                    if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
                        dialog = LoadingDialog.create(displayController.getContext());
                        dialog.setMessage("处理中...");
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        // The first poll passes false so the disconnected check is skipped, since
                        // hasNetwork was just checked; countStep 0 resets the retry count.
                        payOrderHandler(false, 0);
                    } else {
                        showProblemDialog();
                        ToastUtil.showNetworkError();
                    }
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    CommonUtils.payByAlipay(false, payResult.getMemo());
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    ToastUtil.show("您取消了支付!");
                } else {
                    CommonUtils.payByAlipay(false, payResult.getMemo());
                    // 其他值就可以判断为支付失败，或者系统返回的错误
                    ToastUtil.show("支付失败,请稍后再试!");
                }
            }
        }
    };

    private Handler mHandlerPay = null;
    /**
     * Number of retries in the current polling sequence; payOrderHandler resets it to 0 whenever
     * countStep is 0.
     */
    private int count = 0;
    private final Runnable updateReqAction = new Runnable() {
        @Override
        public void run() {
            payOrderHandler(true, 1);
        }
    };

    /**
     * payOrderHandler(false, 0) sets count to 0, and a pending result (1) schedules a retry after
     * 2000*(0+1)=2000 ms. That retry calls (true, 1), so count becomes 1 and the next wait is 4000
     * ms. At count 2 a pending result stops and shows the problem dialog, which allows at most
     * three queries.
     */
    private void payOrderHandler(boolean isShowNetErrorTips, int countStep) {
        if (countStep == 0) {
            count = 0;
        } else {
            count += countStep;

        }
        if (isShowNetErrorTips && NetworkAndTextUtils.isNetworkDisconnected(XApplication.getInstance())) {
            dismissDialog();
            showProblemDialog();
            ToastUtil.showNetworkError();
            return;
        }
        payModel.getUnifyOrderStatus(new BaseModel.ResultCallback<PayStatusBean>() {
            @Override
            public void onSuccess(PayStatusBean t) {
                // 0 means paid, 1 means still pending and retried, and any other value is a
                // failure; product type 1 posts a different success status.
                if (t.getResult() == 0) {
                    dismissDialog();
                    if (t.getProductType() == 1) {
                        EventUtil.post("pay_success_1237");
                    } else {
                        EventUtil.post("pay_success");
                    }
                    ToastUtil.show("支付成功!");
                } else if (1 == t.getResult()) {
                    if (count < 2) {
                        if (mHandler == null) {
                            mHandler = new Handler();
                        } else {
                            // Removing any queued retry before posting keeps at most one retry
                            // pending.
                            mHandler.removeCallbacks(updateReqAction);
                        }
                        mHandler.postDelayed(updateReqAction, 2000 * (count + 1));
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
            public void onFailure(int code, String errMsg) {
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

    /**
     * pay_failed is posted on every call, even when the dialog already exists; the dialog is built
     * once and then reused.
     */
    private void showProblemDialog() {
        EventUtil.post("pay_failed");
        if (dialogProblem == null) {
            dialogProblem = new Dialog(displayController.getContext(), R.style.dialog_normal);
            View root = LayoutInflater.from(displayController.getContext()).inflate(R.layout.dialog_pay_problem,
                    null);
            dialogProblem.setContentView(root);
            dialogProblem.setCancelable(false);
            dialogProblem.setCanceledOnTouchOutside(false);
            Window window = dialogProblem.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            final float scale = XApplication.getInstance().getResources().getDisplayMetrics().density;
            // The width is the screen width minus 120 dp rounded; at density 3.0 that gives 360.5,
            // or 360 px, so a 1080 px screen yields 720 px.
            lp.width = ScreenUtils.getScreenWidth(XApplication.getInstance()) - (int) (120 * scale + 0.5f);// 宽度
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);

            TextView tv_ok = (TextView) root.findViewById(R.id.tv_ok);
            // The OK listener dismisses this dialog through the package-private dialogProblem
            // field.
            tv_ok.setOnClickListener(new SkuSetConfirmPresenter$2(this));
        }
        dialogProblem.show();

    }


    private void dismissDialog() {
        if (dialog != null)
            dialog.dismiss();
    }


    /**
     * Stores the choice and mirrors it on the view; handlerPay reads the stored flag later.
     */
    public void selectType(boolean isWx) {
        defaultWx = isWx;
        mView.setPayTypeWx(defaultWx);
    }

    Dialog dialogProblem;

    /**
     * Pairs with registerEventBus in init, so events stop arriving after this call.
     */
    @Override
    public void destroy() {
        unregisterEventBus();
    }

}
