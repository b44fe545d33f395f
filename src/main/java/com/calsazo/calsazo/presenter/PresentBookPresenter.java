/*
 * Sets up the bridge web view, loads the page URL taken from the intent, and answers the page's
 * bridge calls for token, login, member status, closing, sharing and the two kinds of purchase. A
 * share request opens a dialog with four click listeners, each a separate closure given this
 * presenter and the share data; QQ share results come back through onActivityResult into
 * qqShareListener. A purchase first asks VipModel for an order and then hands it to WeChat Pay or
 * Alipay; after Alipay, the server's order status is queried and only a result of 0 counts as
 * paid. The page callback in mFunction is shared by login, sharePage and the Alipay success path,
 * so whichever call stored it last is the one told "success".
 */
package com.calsazo.calsazo.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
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
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioStatistics;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.VipModel;
import com.calsazo.calsazo.model.bean.PayStatusBean;
import com.calsazo.calsazo.model.bean.WXPayBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.PayResult;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.calsazo.calsazo.view.WebPageView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Drives PresentBookActivity: loads the H5 page given as "presentbook_url_h5", answers its bridge
 * calls (token, login, share, the "vipPay" and "sixPay" purchases) and shows the share dialog.
 * A purchase counts only when the server's order status says it is paid.
 */
public class PresentBookPresenter extends BasePresenter {
    /**
     * Every page and UI action here goes through this view: its web view, title, progress, share
     * title and user info reload.
     */
    private WebPageView mView;
    private VipModel model;
    /**
     * Callback from the last "login" or "sharePage" call; the Alipay success path answers it with
     * "success", and releaseRecord clears it.
     */
    private CallBackFunction mFunction;
    /**
     * Share data the page announced through "preShareShow", reused when the title bar's share icon
     * is tapped; it stays null until then.
     */
    private JSONObject shareObject;
    PublishShareDialog pDialog;
    Dialog dialogProblem;
    /**
     * Read by onRequestPermissionsResult for the QQ image share; no method of this class assigns
     * it, so it stays null unless set from outside the class.
     */
    String imageUrl;
    String thumbUrl;
    // The page this screen opened; only a page of its site gets the token.
    private Uri pageUri;

    public PresentBookPresenter(DisplayController displayController, WebPageView view) {
        super(displayController);
        mView = view;
        model = new VipModel();
    }

    @Override
    public void init(Intent intent) {
        String url = intent.getStringExtra("presentbook_url_h5");
        // Handlers are registered before any page is loaded, so bridge calls the page makes as
        // soon as it starts already find a handler.
        initWebView();
        // With a missing or empty extra nothing is loaded and pageUri stays null, which is what
        // getToken's origin check then receives.
        if (!StringUtils.isEmpty(url)) {
            pageUri = Uri.parse(url);
            mView.getWebView().loadUrl(url);
        }
    }

    private void initWebView() {
        WebSettings settings = mView.getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mView.getWebView().setDefaultHandler(new DefaultHandler());
        mView.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows while loading and hides at completion: 40 gives showProgress(true,
                // 40) and 100 gives showProgress(false, 100).
                mView.showProgress(newProgress < 100, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mView.setTitle(title);
            }
        });
        // Purchase calls go to separate closure classes that are given this presenter.
        mView.getWebView().registerHandler("vipPay", new PresentBookPresenterClosure14(this));
        mView.getWebView().registerHandler("sixPay", new PresentBookPresenterClosure15(this));
        mView.getWebView().registerHandler("getToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The token is given only when the page now shown passes isSameOrigin against the
                // page this screen opened; otherwise the handler returns without calling back, so
                // the page's callback never fires.
                if (!HelpPresenter.isSameOrigin(pageUri, mView.getWebView().getUrl())) {
                    return;
                }
                function.onCallBack(AppPreferences.getToken());
            }
        });
        mView.getWebView().registerHandler("login", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The callback is stored before login opens, so a later successful Alipay purchase
                // answers this same call with "success".
                setFunction(function);
                displayController.toLogin(true);
            }
        });
        mView.getWebView().registerHandler("updateMemberStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's callback is never answered; only the user info is reloaded.
                mView.loadUserInfo();
            }
        });
        mView.getWebView().registerHandler("closeWebview", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Finishes the screen directly, without the destroyWebView step that goback
                // performs.
                displayController.getBaseActivity().finish();
            }
        });
        mView.getWebView().registerHandler("preShareShow", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Malformed JSON is only logged, leaving shareObject and the share button as
                    // they were.
                    shareObject = new JSONObject(data);
                    mView.setShareTitle(shareObject.optString("title"));
                    mView.getRightLayout().setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mView.getWebView().registerHandler("sharePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // The callback is stored before parsing, so even malformed JSON, which opens
                    // no dialog, still replaces the callback kept earlier.
                    setFunction(function);
                    showShareDialog(new JSONObject(data));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    void setFunction(CallBackFunction function) {
        mFunction = function;
    }

    /**
     * The title bar's share icon shares what the page announced through "preShareShow".
     */
    public void clickShareIcon() {
        // Does nothing until the page has sent "preShareShow" with valid JSON.
        if (shareObject != null) {
            showShareDialog(shareObject);
        }
    }

    private void showShareDialog(JSONObject shareData) {
        // A new dialog is built on every call, and pDialog keeps only the latest one.
        pDialog = new PublishShareDialog(displayController.getContext());
        pDialog.setFirstClickListener(new PresentBookPresenterClosure46(this, shareData));
        pDialog.setSecondClickListener(new PresentBookPresenterClosure47(this, shareData));
        pDialog.setThirdClickListener(new PresentBookPresenterClosure49(this, shareData));
        pDialog.setFourthClickListener(new PresentBookPresenterClosure48(this, shareData));
        pDialog.show();
    }

    final void shareSensor(String shareType, String channel) {
        // The share is reported to statistics only when the view holds a non-empty share title,
        // tagged with share type and channel.
        if (!StringUtils.isEmpty(mView.getShareTitle())) {
            AudioStatistics.reportAudioEvent("H5", "H5_赠书", mView.getShareTitle(), shareType, channel);
        }
    }

    /**
     * Shares a poster ("imageUrl") as an image, or else the page ("pageUrl", "title", "desc",
     * "thumbUrl") as a link, to WeChat scene 0 (chat) or 1 (moments).
     */
    final void shareToWx(final JSONObject shareData, final int scene) {
        // Checked before the loading dialog is shown, so the no-WeChat case has nothing to
        // dismiss.
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        displayController.getBaseActivity().showLoading("处理中...");
        // optString with a "" default makes a missing imageUrl count as empty, which selects a
        // link share.
        final boolean isImage = !StringUtils.isEmpty(shareData.optString("imageUrl", ""));
        // Scene WXSceneSession is labelled 微信 and any other scene 朋友圈.
        shareSensor(isImage ? "海报分享" : "链接分享", scene == SendMessageToWX.Req.WXSceneSession ? "微信" : "朋友圈");
        // For an image share the poster itself is loaded; for a link only the thumbnail is loaded,
        // and it serves just as the message thumbnail.
        String url = isImage ? shareData.optString("imageUrl") : shareData.optString("thumbUrl");
        Glide.with(displayController.getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                displayController.getBaseActivity().dismissLoadingDialog();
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
                // The thumbnail is always scaled to 120 by 120 pixels regardless of aspect ratio,
                // so a 600 by 300 image is squashed to a square, then compressed as JPEG.
                msg.thumbData = BitmapUtils.bitmapToBytes(Bitmap.createScaledBitmap(resource, 120, 120, true), Bitmap.CompressFormat.JPEG);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction is the kind prefix followed by the current millisecond time, so
                // requests made at different milliseconds get distinct ids.
                req.transaction = (isImage ? "img" : "webpage") + System.currentTimeMillis();
                req.message = msg;
                req.scene = scene;
                // Nothing more is done here; the share outcome is left to whatever receives
                // WeChat's response.
                XApplication.getWxApi().sendReq(req);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed load must dismiss the loading dialog shown above, or it would stay on
                // screen.
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show("分享失败,请重试!");
            }
        });
    }

    /**
     * Weibo sharing has no sender in this build; the choice is reported and the user told.
     */
    final void wbShare(JSONObject shareData) {
        // The share type uses the same imageUrl test as shareToWx, with 微博 as the channel.
        shareSensor(StringUtils.isEmpty(shareData.optString("imageUrl", "")) ? "链接分享" : "海报分享", "微博");
        ToastUtil.show("分享失败,请重试!");
    }

    /**
     * Shows no loading dialog itself, yet both failure branches and qqShareListener dismiss one;
     * onRequestPermissionsResult shows it before calling here.
     */
    public void saveImageAndQQShare(String url) {
        Glide.with(displayController.getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The bitmap is saved under img_tmp_h5page_book and the same name fetches its path
                // below, so the two strings must stay equal.
                if (BitmapUtils.saveBitmap(displayController.getContext(), resource, "img_tmp_h5page_book", false)) {
                    Bundle params = new Bundle();
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book"));
                    XApplication.getTencentApi().shareToQQ(displayController.getBaseActivity(), params, qqShareListener);
                } else {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show("分享失败,请重试!");
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show("分享失败,请重试!");
            }
        });
    }

    /**
     * QQ reports back through onActivityResult, which hands the result data to this listener; each
     * outcome dismisses the loading dialog and shows a toast, and warnings are ignored.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            displayController.getBaseActivity().dismissLoadingDialog();
            ToastUtil.show("分享成功!");
        }

        @Override
        public void onError(UiError uiError) {
            displayController.getBaseActivity().dismissLoadingDialog();
            ToastUtil.show("分享失败,请重试!");
        }

        @Override
        public void onCancel() {
            displayController.getBaseActivity().dismissLoadingDialog();
            ToastUtil.show("分享取消!");
        }

        @Override
        public void onWarning(int code) {
        }
    };

    /** Buys a VIP package with WeChat Pay. */
    void wxBuy(int packageId, int packageNum) {
        displayController.getBaseActivity().showLoading("正在加载中...");
        // The order comes back to wxOrderCallback, which dismisses the loading dialog on every
        // path.
        model.buyVipWx(packageId, packageNum, wxOrderCallback);
    }

    /** Buys one product of the given type and category with WeChat Pay. */
    void wxBuy(String productId, int productType, int productCategory) {
        displayController.getBaseActivity().showLoading("正在加载中...");
        model.unifyWxPayWithPreferent(productType, productId, 1, productCategory, 0, wxOrderCallback);
    }

    void wxSixBuy(String packageId, int packageNum, int productType) {
        displayController.getBaseActivity().showLoading("正在加载中...");
        model.buySixWx(packageId, packageNum, productType, wxOrderCallback);
    }

    /**
     * Alipay variant of the package purchase; aliOrderCallback runs the Alipay flow and then the
     * server status check.
     */
    void aliBuy(int packageId, int packageNum) {
        displayController.getBaseActivity().showLoading("正在加载中...");
        model.buyVipAli(packageId, packageNum, aliOrderCallback);
    }

    void aliBuy(String productId, int productType, int productCategory) {
        displayController.getBaseActivity().showLoading("正在加载中...");
        model.unifyAliPayWithPreferent(productType, productId, 1, productCategory, 0, aliOrderCallback);
    }

    void aliSixBuy(String packageId, int packageNum, int productType) {
        displayController.getBaseActivity().showLoading("正在加载中...");
        model.buySixAli(packageId, packageNum, productType, aliOrderCallback);
    }

    /** Opens WeChat Pay with the order the server made; WeChat reports the outcome. */
    private final BaseModel.ResultCallback<WXPayBean> wxOrderCallback = new BaseModel.ResultCallback<WXPayBean>() {
        @Override
        public void onSuccess(WXPayBean wxPayBean) {
            displayController.getBaseActivity().dismissLoadingDialog();
            // The order id is stored in preferences before WeChat opens, since nothing else here
            // keeps it; getUnifyOrderStatus below is called without any order id.
            AppPreferences.setOrderId(wxPayBean.getOrderId());
            // The request copies the server's order field by field, with mchId going to partnerId
            // and packageStr to packageValue.
            PayReq req = new PayReq();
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
            displayController.getBaseActivity().dismissLoadingDialog();
            ToastUtil.show(msg);
        }

        @Override
        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
            displayController.getBaseActivity().dismissLoadingDialog();
            // HTTP 401 (unauthorized) sends the user to login instead of showing the error
            // message.
            if (errorInfo.code == 401) {
                displayController.toLogin(true);
            } else {
                ToastUtil.show(errorInfo.message);
            }
        }
    };

    /** Runs Alipay with the order string the server made ({code, data: {alipay, orderId}}). */
    private final BaseModel.ResultCallback aliOrderCallback = new BaseModel.ResultCallback() {
        @Override
        public void onSuccess(Object o) {
            displayController.getBaseActivity().dismissLoadingDialog();
            // The result arrives untyped; code must be a Double for the cast below, and any other
            // runtime type throws ClassCastException.
            Map<String, Object> resultMap = (Map<String, Object>) o;
            Map<String, Object> dataMap = (Map<String, Object>) resultMap.get("data");
            // A non-zero code, or a missing data map or alipay string, stops here with the
            // server's msg shown as a toast.
            if ((double) resultMap.get("code") != 0 || dataMap == null || dataMap.get("alipay") == null) {
                ToastUtil.show((String) resultMap.get("msg"));
                return;
            }
            AppPreferences.setOrderId((String) dataMap.get("orderId"));
            final String payInfo = (String) dataMap.get("alipay");
            // PayTask.payV2 blocks until Alipay finishes, so it runs on a new thread, and its
            // result is posted back to the main looper because onAliPayResult shows toasts and
            // dialogs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The true argument asks the Alipay SDK to show its own loading indicator.
                    final Map<String, String> result = new PayTask(displayController.getBaseActivity()).payV2(payInfo, true);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            onAliPayResult(result);
                        }
                    });
                }
            }).start();
        }

        @Override
        public void onFailure(int code, String msg) {
            displayController.getBaseActivity().dismissLoadingDialog();
            ToastUtil.show(msg);
        }

        @Override
        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
            displayController.getBaseActivity().dismissLoadingDialog();
            if (errorInfo.code == 401) {
                displayController.toLogin(true);
            } else {
                ToastUtil.show(errorInfo.message);
            }
        }
    };

    /**
     * Alipay's own "9000" only ends the flow; the order counts as paid only when the server's
     * order status says so.
     */
    private void onAliPayResult(Map<String, String> result) {
        PayResult payResult = new PayResult(result);
        payResult.parseResult();
        String resultStatus = payResult.getResultStatus();
        // Only status 9000 goes on to the server check; 6001 is reported as a cancel and every
        // other status as a failure, with no server query.
        if (!TextUtils.equals(resultStatus, "9000")) {
            ToastUtil.show(TextUtils.equals(resultStatus, "6001") ? "您取消了支付!" : "支付失败,请稍后再试!");
            return;
        }
        model.getUnifyOrderStatus(new BaseModel.ResultCallback<PayStatusBean>() {
            @Override
            public void onSuccess(PayStatusBean status) {
                // A result of 0 means paid: pay_success is posted, user info reloaded and the kept
                // page callback told "success"; any other result, or a failed query, opens the
                // problem dialog.
                if (status.getResult() == 0) {
                    EventUtil.post("pay_success");
                    ToastUtil.show("支付成功!");
                    mView.loadUserInfo();
                    if (mFunction != null) {
                        mFunction.onCallBack("success");
                    }
                } else {
                    showProblemDialog();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showProblemDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                showProblemDialog();
            }
        });
    }

    private void showProblemDialog() {
        // The dialog is built once and reused; it cannot be cancelled by back or an outside touch,
        // so only the tv_ok button's listener, a separate closure given this presenter, can act on
        // it.
        if (dialogProblem == null) {
            dialogProblem = new Dialog(displayController.getContext(), R.style.dialog_normal);
            View v = LayoutInflater.from(displayController.getContext()).inflate(R.layout.dialog_pay_problem, null);
            dialogProblem.setContentView(v);
            dialogProblem.setCancelable(false);
            v.findViewById(R.id.tv_ok).setOnClickListener(new PresentBookPresenterClosure71(this));
        }
        dialogProblem.show();
    }

    /**
     * Back goes back in the page while it can; otherwise the web view is torn down and the screen
     * closes.
     */
    public void goback() {
        // When the web view is already gone, or has no history left, the web view is torn down and
        // the screen closes.
        if (mView.getWebView() != null && mView.getWebView().canGoBack()) {
            mView.getWebView().goBack();
        } else {
            mView.destroyWebView();
            displayController.getBaseActivity().finish();
        }
    }

    /** Resumes the page when the screen comes back (BaseActivity calls this on resume). */
    @Override
    public void resume() {
        mView.resumeWebView();
    }

    /** Pauses the page (and its audio) when the screen stops. */
    public void abandAudio() {
        mView.pauseWebView();
    }

    /** Drops the page's bridge callback once the web view is torn down. */
    public void releaseRecord() {
        mFunction = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the QQ share request is passed to the Tencent SDK, which delivers it to
        // qqShareListener; other request codes are ignored.
        if (requestCode == Constants.REQUEST_QQ_SHARE) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
    }

    public void handleWeiboResponse(Intent intent) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 103 is the one this handler ties to the QQ image share using imageUrl; an empty
        // grant array, as when the request is interrupted, counts as a denial.
        if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                displayController.getBaseActivity().showLoading("处理中...");
                saveImageAndQQShare(imageUrl);
            } else {
                ToastUtil.show("请允许读取文件，否则无法分享图片！");
            }
        }
    }
}
