/*
 * Extends the bridge web view so one view both hosts a page and serves its bridge calls: the host
 * calls setup with a URL and token and registerJsHandlers to install the handlers, and the host
 * context must be a BaseActivity or the casts throw. Outcomes reach the page's owner as share_*
 * and pay_* events posted through EventUtil rather than through the page callbacks, except Weibo,
 * which answers its callback with "1". Alipay purchases end with a server order-status check,
 * while nothing here handles WeChat's result after the order is sent. The host forwards activity
 * and permission results through handleActivityResult and handlePermissionsResult, which also
 * reach a MyWebChromeClient if one is set.
 */
package com.calsazo.calsazo.presenter.main.webview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.VipModel;
import com.calsazo.calsazo.model.bean.PayStatusBean;
import com.calsazo.calsazo.model.bean.WXPayBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.DeviceUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.PayResult;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.widget.PublishShareDialog;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Web view of the main screen's web tabs. It loads the tab's page, answers the page's bridge
 * calls, and keeps the callback of the last call that waits for a result from elsewhere in the
 * app (see MainOtherTabPresenter). The page's "vipPay" and "sixPay" purchases and its share sheet
 * are answered here too; a purchase counts only when the server's order status says it is paid.
 */
public class CommonWebView extends BridgeWebView {
    /**
     * Callback of the last share call, kept for the host through getCallBackFunction; nothing in
     * this class answers it from the field.
     */
    private CallBackFunction callBackFunction;
    /**
     * Kept so that activity and permission results can be handed on to it when it is a
     * MyWebChromeClient.
     */
    private WebChromeClient chromeClient;
    /**
     * Token given by setup or replaced by the page's SET_TOKEN call; GET_TOKEN answers with it as
     * it is, null if neither has happened.
     */
    private String token;
    private final VipModel vipModel = new VipModel();
    Dialog payProblemDialog;
    PublishShareDialog shareDialog;
    String imageUrl;
    String thumbUrl;
    /** Set when the last QQ share was of the page link rather than an image. */
    boolean isPageShare;

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallBackFunction getCallBackFunction() {
        return callBackFunction;
    }

    public void setCallBackFunction(CallBackFunction callBackFunction) {
        this.callBackFunction = callBackFunction;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // The client is recorded before the superclass installs it.
        chromeClient = client;
        super.setWebChromeClient(client);
    }

    /** Keeps the token the page asks for, then loads the page. */
    public void setup(String url, String token) {
        // The token is stored before loading, so it is in place for the page's first GET_TOKEN
        // call.
        this.token = token;
        loadUrl(url);
    }

    public void registerJsHandlers() {
        registerHandler(JsBridgeActions.GET_TOKEN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // No origin check is made here; whatever page is loaded in this view gets the
                // token.
                function.onCallBack(token);
            }
        });
        registerHandler(JsBridgeActions.SET_TOKEN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's token replaces both this view's copy and the saved preference; the
                // page gets no callback.
                token = data;
                AppPreferences.setToken(data);
            }
        });
        registerHandler(JsBridgeActions.GET_VERSION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(DeviceUtils.getVersionName(getContext()));
            }
        });
        registerHandler(JsBridgeActions.UPDATE_MEMBER_STATUS, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's callback is not answered.
                EventUtil.updateMemberStatus();
            }
        });
        // Login opens through the activity's display presenter; unlike the share calls, this
        // call's callback is not kept.
        registerHandler(JsBridgeActions.LOGIN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ((BaseActivity) getContext()).getDisplayPresenter().toLogin(true);
            }
        });
        // registerJsHandlers throws ClassCastException here unless the view lives in a
        // BaseActivity, and this same activity is captured by the pay and share handlers.
        final BaseActivity activity = (BaseActivity) getContext();
        // Purchase calls go to separate closure classes that are given this view and the activity.
        registerHandler(JsBridgeActions.VIP_PAY, new CommonWebViewClosure13(this, activity));
        registerHandler(JsBridgeActions.SIX_PAY, new CommonWebViewClosure14(this, activity));
        // One handler serves both share actions, so image versus link is decided by the data's
        // imageUrl, not by which action the page called.
        BridgeHandler shareHandler = new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // The callback is stored before parsing, so malformed JSON replaces it but
                    // opens no dialog; it is also passed on to the dialog, whose third listener
                    // receives it.
                    setCallBackFunction(function);
                    showShareDialog(new JSONObject(data), activity, function);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        registerHandler(JsBridgeActions.SHARE_PAGE, shareHandler);
        registerHandler(JsBridgeActions.SHARE_IMAGE, shareHandler);
    }

    /** The share sheet: WeChat chat, Moments, Weibo and QQ. */
    private void showShareDialog(JSONObject object, BaseActivity activity, CallBackFunction callback) {
        // A new dialog is built on each call, and shareDialog keeps only the latest.
        shareDialog = new PublishShareDialog(activity);
        shareDialog.setFirstClickListener(new CommonWebViewClosure54(this, object, activity));
        shareDialog.setSecondClickListener(new CommonWebViewClosure55(this, object, activity));
        shareDialog.setThirdClickListener(new CommonWebViewClosure57(this, object, activity, callback));
        shareDialog.setFourthClickListener(new CommonWebViewClosure58(this, activity, object));
        shareDialog.show();
    }

    /**
     * Shares a poster ("imageUrl") as an image, or else the page ("pageUrl", "title", "desc",
     * "thumbUrl") as a link, to WeChat scene 0 (chat) or 1 (moments); WeChat reports the outcome.
     */
    void shareToWx(final JSONObject shareData, final int scene, final BaseActivity activity) {
        // Checked before the loading dialog is shown, so this case has nothing to dismiss.
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        activity.showLoading("处理中...");
        // optString with a "" default makes a missing imageUrl count as empty, which selects a
        // link share.
        final boolean isImage = !StringUtils.isEmpty(shareData.optString("imageUrl", ""));
        String url = isImage ? shareData.optString("imageUrl") : shareData.optString("thumbUrl");
        Glide.with(activity).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                activity.dismissLoadingDialog();
                WXMediaMessage msg;
                if (isImage) {
                    msg = new WXMediaMessage(new WXImageObject(resource));
                } else {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = shareData.optString("pageUrl");
                    msg = new WXMediaMessage(webpage);
                    msg.title = shareData.optString("title");
                    msg.description = shareData.optString("desc");
                }
                // The 120 by 120 scale ignores aspect ratio, and the thumbnail is then compressed
                // as JPEG.
                msg.thumbData = BitmapUtils.bitmapToBytes(Bitmap.createScaledBitmap(resource, 120, 120, true), Bitmap.CompressFormat.JPEG);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The kind prefix plus the current millisecond time keeps transactions made at
                // different milliseconds distinct.
                req.transaction = (isImage ? "img" : "webpage") + System.currentTimeMillis();
                req.message = msg;
                req.scene = scene;
                XApplication.getWxApi().sendReq(req);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                activity.dismissLoadingDialog();
                ToastUtil.show("分享失败,请重试!");
                // A failed load is posted as share_fail, the same event a failed QQ share posts.
                EventUtil.post("share_fail");
            }
        });
    }

    /** Weibo sharing has no sender in this build: the user is told and the page hears "1" (failed). */
    void shareWithCallback(JSONObject shareData, BaseActivity activity, CallBackFunction callback) {
        ToastUtil.show("分享失败,请重试!");
        callback.onCallBack("1");
    }

    /** Saves the poster and shares the saved file to QQ. */
    void shareImageToQq(String url, final BaseActivity activity) {
        // Shows no loading dialog itself, but its failure paths and qqShareListener dismiss one;
        // handlePermissionsResult shows it before calling here.
        Glide.with(activity).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Saving and the path lookup use the same name img_tmp_h5page_book, so the two
                // strings must stay equal.
                if (BitmapUtils.saveBitmap(activity, resource, "img_tmp_h5page_book", false)) {
                    // Marks this as an image share before QQ opens.
                    isPageShare = false;
                    Bundle params = new Bundle();
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book"));
                    XApplication.getTencentApi().shareToQQ(activity, params, qqShareListener);
                } else {
                    activity.dismissLoadingDialog();
                    ToastUtil.show("分享失败,请重试!");
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                activity.dismissLoadingDialog();
                ToastUtil.show("分享失败,请重试!");
                EventUtil.post("share_fail");
            }
        });
    }

    /** QQ's share outcome, passed on as the share event the page's owner answers the page with. */
    IUiListener qqShareListener = new IUiListener() {
        // Each outcome casts getContext to BaseActivity to dismiss the loading dialog before
        // posting its event.
        @Override
        public void onComplete(Object o) {
            ((BaseActivity) getContext()).dismissLoadingDialog();
            EventUtil.post("share_success");
        }

        @Override
        public void onError(UiError uiError) {
            ((BaseActivity) getContext()).dismissLoadingDialog();
            EventUtil.post("share_fail");
        }

        @Override
        public void onCancel() {
            ((BaseActivity) getContext()).dismissLoadingDialog();
            EventUtil.post("share_cancel");
        }

        @Override
        public void onWarning(int code) {
        }
    };

    /** Buys a VIP package with WeChat Pay; WeChat's result comes back as a pay event. */
    void payPackageByWeChat(int packageId, int packageNum, BaseActivity activity, CallBackFunction callback) {
        // A fresh order callback bound to this activity is made for each purchase.
        activity.showLoading("正在加载中...");
        vipModel.buyVipWx(packageId, packageNum, wxOrderCallback(activity));
    }

    void payPackageByAliPay(int packageId, int packageNum, BaseActivity activity, CallBackFunction callback) {
        activity.showLoading("正在加载中...");
        vipModel.buyVipAli(packageId, packageNum, aliOrderCallback(activity));
    }

    void payProductByWeChat(String packageId, int packageNum, int productType, BaseActivity activity, CallBackFunction callback) {
        activity.showLoading("正在加载中...");
        vipModel.buySixWx(packageId, packageNum, productType, wxOrderCallback(activity));
    }

    void payProductByAliPay(String packageId, int packageNum, int productType, BaseActivity activity, CallBackFunction callback) {
        activity.showLoading("正在加载中...");
        vipModel.buySixAli(packageId, packageNum, productType, aliOrderCallback(activity));
    }

    /** Opens WeChat Pay with the order the server made. */
    private BaseModel.ResultCallback<WXPayBean> wxOrderCallback(final BaseActivity activity) {
        return new BaseModel.ResultCallback<WXPayBean>() {
            @Override
            public void onSuccess(WXPayBean wxPayBean) {
                activity.dismissLoadingDialog();
                // The order id is stored in preferences before WeChat opens; getUnifyOrderStatus
                // below is called without one.
                AppPreferences.setOrderId(wxPayBean.getOrderId());
                PayReq req = new PayReq();
                // Server fields map one to one, with mchId going to partnerId and packageStr to
                // packageValue.
                req.appId = wxPayBean.getAppId();
                req.partnerId = wxPayBean.getMchId();
                req.prepayId = wxPayBean.getPrepayId();
                req.nonceStr = wxPayBean.getNonceStr();
                req.timeStamp = wxPayBean.getTimeStamp();
                req.packageValue = wxPayBean.getPackageStr();
                req.sign = wxPayBean.getSign();
                XApplication.getWxApi().sendReq(req);
            }

            @Override
            public void onFailure(int code, String msg) {
                activity.dismissLoadingDialog();
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                activity.dismissLoadingDialog();
                // Every network error, 401 included, is shown as a toast with the error message.
                ToastUtil.show(errorInfo.message);
            }
        };
    }

    /** Runs Alipay with the order string the server made ({code, data: {alipay, orderId}}). */
    private BaseModel.ResultCallback aliOrderCallback(final BaseActivity activity) {
        return new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                activity.dismissLoadingDialog();
                Map<String, Object> resultMap = (Map<String, Object>) o;
                Map<String, Object> dataMap = (Map<String, Object>) resultMap.get("data");
                // The cast needs code to be a Double; a non-zero code, or a missing data map or
                // alipay string, ends with the server's msg as a toast.
                if ((double) resultMap.get("code") != 0 || dataMap == null || dataMap.get("alipay") == null) {
                    ToastUtil.show((String) resultMap.get("msg"));
                    return;
                }
                AppPreferences.setOrderId((String) dataMap.get("orderId"));
                final String payInfo = (String) dataMap.get("alipay");
                // payV2 blocks until Alipay finishes, so it runs off the main thread, and its
                // result is posted back to the main looper for the toasts and dialog.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                onAliPayResult(result, activity);
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onFailure(int code, String msg) {
                activity.dismissLoadingDialog();
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                activity.dismissLoadingDialog();
                ToastUtil.show(errorInfo.message);
            }
        };
    }

    /**
     * Alipay's own "9000" only ends the flow; the order counts as paid only when the server's
     * order status says so. The page hears the end as a WeChat payment's: through the pay events.
     */
    private void onAliPayResult(Map<String, String> result, final BaseActivity activity) {
        PayResult payResult = new PayResult(result);
        payResult.parseResult();
        String resultStatus = payResult.getResultStatus();
        // Only 9000 reaches the server check; 6001 toasts a cancel and anything else a failure,
        // and both post pay_failed.
        if (!TextUtils.equals(resultStatus, "9000")) {
            ToastUtil.show(TextUtils.equals(resultStatus, "6001") ? "您取消了支付!" : "支付失败,请稍后再试!");
            EventUtil.post("pay_failed");
            return;
        }
        vipModel.getUnifyOrderStatus(new BaseModel.ResultCallback<PayStatusBean>() {
            @Override
            public void onSuccess(PayStatusBean status) {
                // A result of 0 posts pay_success; any other result, or a failed status query,
                // goes to the problem dialog, which posts pay_failed.
                if (status.getResult() == 0) {
                    ToastUtil.show("支付成功!");
                    EventUtil.post("pay_success");
                } else {
                    showPayProblemDialog(activity);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showPayProblemDialog(activity);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                showPayProblemDialog(activity);
            }
        });
    }

    private void showPayProblemDialog(BaseActivity activity) {
        // Built once and reused; it cannot be cancelled by back or an outside touch, so the tv_ok
        // listener, a closure given this view, is the way out.
        if (payProblemDialog == null) {
            payProblemDialog = new Dialog(activity, R.style.dialog_normal);
            View v = LayoutInflater.from(activity).inflate(R.layout.dialog_pay_problem, null);
            payProblemDialog.setContentView(v);
            payProblemDialog.setCancelable(false);
            v.findViewById(R.id.tv_ok).setOnClickListener(new CommonWebViewClosure34(this));
        }
        payProblemDialog.show();
        // pay_failed is posted every time the dialog shows, so an unconfirmed payment is reported
        // the same way as a failed one.
        EventUtil.post("pay_failed");
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.REQUEST_QQ_SHARE) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
        // There is no return after the QQ branch, so a MyWebChromeClient sees every result, the QQ
        // request included.
        if (chromeClient instanceof MyWebChromeClient) {
            ((MyWebChromeClient) chromeClient).onActivityResult(requestCode, resultCode, data);
        }
    }

    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 103) {
            // The QQ share asked for storage to save its poster (imageUrl kept by CommonWebViewClosure58).
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ((BaseActivity) getContext()).showLoading("处理中...");
                shareImageToQq(imageUrl, (BaseActivity) getContext());
            } else {
                ToastUtil.show("请允许读取文件，否则无法分享图片！");
            }
        }
        // The chrome client is also given every permission result, request 103 included.
        if (chromeClient instanceof MyWebChromeClient) {
            ((MyWebChromeClient) chromeClient).onRequestPermissionsResult(requestCode, grantResults);
        }
    }

    /** Pauses the page's audio and video elements. */
    public void pauseContent() {
        // Array.prototype.forEach.call walks the NodeList as an array-like object, and the null
        // callback discards the script's result.
        evaluateJavascript("Array.prototype.forEach.call(document.querySelectorAll('audio,video'),"
                + "function(media){media.pause();});", null);
    }

    /**
     * Pauses the page and its audio and video elements until the next resume. A microphone stream
     * the page's own script holds is not stopped: the page keeps capturing until it stops it.
     */
    public void pauseRecording() {
        onPause();
        pauseContent();
    }

    /** Stops the page and frees the view; it must not be used afterwards. */
    public void release() {
        // Loading is stopped and child views removed before destroy frees the view.
        stopLoading();
        removeAllViews();
        destroy();
    }
}
