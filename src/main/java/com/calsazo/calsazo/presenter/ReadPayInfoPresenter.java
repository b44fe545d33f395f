/*
 * Presents a paid course page. init reads the course id from the intent, sets up a
 * JavaScript-enabled web view whose progress and title feed the view, loads the course page with
 * the stored token, and fetches pay info, which is kept in payInfo and shown as the price bar.
 * toPayActivity reads that stored payInfo, so it does nothing until the fetch has succeeded.
 * showShareWindow fetches share data and wires four dialog buttons to listener objects that hold
 * this presenter and that data. The WeChat, Weibo and QQ methods each load a bitmap with Glide
 * first and build the platform message in its callback.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.ReadCourseModel;
import com.calsazo.calsazo.model.bean.ReadPayInfoBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.calsazo.calsazo.view.PayWebView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

/**
 * Drives ReadPayInfoActivity: shows the read-aloud course ("courseId") page, its price bar from
 * the server's pay info, the share dialog, and opens the purchase screen for the course.
 */
public class ReadPayInfoPresenter extends BasePresenter {
    /**
     * Screen this presenter drives; every method reaches the page through its web view.
     */
    private PayWebView mView;
    private ReadCourseModel model;
    /**
     * Set only in init from the intent extra; it feeds the page URL, the pay info and share info
     * requests and the purchase call, so any of these run before init passes null.
     */
    private String courseId;
    /**
     * Null until getPayInfo succeeds, and a failure leaves it as it was, so toPayActivity returns
     * early after a failed or skipped fetch.
     */
    private ReadPayInfoBean payInfo;
    /**
     * Replaced by a new dialog on each successful share-info response.
     */
    PublishShareDialog pDialog;
    String imageUrl;
    String thumbUrl;

    public ReadPayInfoPresenter(DisplayController displayController, PayWebView view) {
        super(displayController);
        mView = view;
        model = new ReadCourseModel();
    }

    @Override
    public void init(Intent intent) {
        courseId = intent.getStringExtra("courseId");
        mView.showTitle("");
        mView.getWebView().getSettings().setJavaScriptEnabled(true);
        // The page's script talks to the app through this bridge web view, which needs JavaScript
        // enabled and gets the jsbridge library's default handler.
        mView.getWebView().setDefaultHandler(new DefaultHandler());
        mView.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loading bar shows while progress is below 100 and hides at 100; for example,
                // 42 shows it at 42.
                mView.setLoadingProgress(newProgress < 100, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mView.showTitle(title);
            }
        });
        // Without a network the helper notifies the user and neither the page nor the pay info is
        // requested, leaving payInfo null.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            // The course id and stored login token travel as query parameters of the page URL.
            mView.getWebView().loadUrl("https://wap.readhelp.example/wap/songdu-detail?courseId=" + courseId + "&token=" + AppPreferences.getToken());
            getPayInfo();
        }
    }

    /**
     * Both failure callbacks pass null to showPayInfo and leave payInfo unchanged.
     */
    private void getPayInfo() {
        model.getPayInfo(courseId, new BaseModel.ResultCallback<ReadPayInfoBean>() {
            @Override
            public void onSuccess(ReadPayInfoBean readPayInfoBean) {
                payInfo = readPayInfoBean;
                mView.showPayInfo(readPayInfoBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.showPayInfo(null);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                mView.showPayInfo(null);
            }
        });
    }

    /**
     * Opens the purchase screen for this course (product type 1) at its sale price; the course is
     * bought only when that screen's order is confirmed by the server.
     */
    public void toPayActivity() {
        // At least one sale entry is required, and only the first entry's price is used.
        if (payInfo == null || payInfo.getSales() == null || payInfo.getSales().isEmpty()) {
            return;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            // The page's current web title names the item; salePrice is a string parsed to double,
            // so "19.9" becomes 19.9, and the final 1 is the product type.
            displayController.openVipBuyPreview(courseId, mView.getWebView().getTitle(),
                    Double.parseDouble(payInfo.getSales().get(0).getSalePrice()), 1);
        }
    }

    public void showShareWindow() {
        // With no network a toast is shown and no loading dialog is opened.
        if (!NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            ToastUtil.showNetworkError();
            return;
        }
        // This loading dialog is dismissed in the success callback and in both failure callbacks.
        displayController.getBaseActivity().showLoading("正在加载中...");
        model.getShareInfo(1, courseId, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                displayController.getBaseActivity().dismissLoadingDialog();
                Map<String, Object> responseMap = (Map<String, Object>) data;
                // The parsed response holds numbers as Double, so code is unboxed and compared to
                // 0; any other code closes the loading dialog but shows neither a dialog nor a
                // message.
                if ((Double) responseMap.get("code") == 0) {
                    // The nested data map becomes the JSONObject that every share listener reads
                    // keys such as imageUrl, pageUrl and title from.
                    JSONObject shareData = new JSONObject((Map<String, Object>) responseMap.get("data"));
                    pDialog = new PublishShareDialog(displayController.getContext());
                    // Listener classes are not numbered in button order: the third button gets
                    // Closure19 and the fourth Closure18.
                    pDialog.setFirstClickListener(new ReadPayInfoPresenterClosure16(ReadPayInfoPresenter.this, shareData));
                    pDialog.setSecondClickListener(new ReadPayInfoPresenterClosure17(ReadPayInfoPresenter.this, shareData));
                    pDialog.setThirdClickListener(new ReadPayInfoPresenterClosure19(ReadPayInfoPresenter.this, shareData));
                    pDialog.setFourthClickListener(new ReadPayInfoPresenterClosure18(ReadPayInfoPresenter.this, shareData));
                    pDialog.show();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.showToast(errorMsg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.showToast(error.message);
            }
        });
    }

    /**
     * Shares the poster ("imageUrl") as an image, or else the page ("pageUrl", "title", "desc",
     * "thumbUrl") as a link, to WeChat scene 0 (chat) or 1 (moments).
     */
    final void shareToWx(final JSONObject shareData, final int scene) {
        // The WeChat check runs before the loading dialog opens, so this early return leaves no
        // dialog to dismiss.
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        displayController.getBaseActivity().showLoading("处理中...");
        // A missing or empty imageUrl selects link mode; for example, imageUrl "" with thumbUrl
        // set loads the thumbnail and sends a web page message.
        final boolean isImage = !StringUtils.isEmpty(shareData.optString("imageUrl", ""));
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
                // Both image and link messages carry a thumbnail made by scaling the loaded bitmap
                // to 120 by 120 and compressing it as JPEG.
                msg.thumbData = BitmapUtils.bitmapToBytes(Bitmap.createScaledBitmap(resource, 120, 120, true), Bitmap.CompressFormat.JPEG);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction is "img" or "webpage" followed by the current millisecond time,
                // so successive requests get different ids.
                req.transaction = (isImage ? "img" : "webpage") + System.currentTimeMillis();
                req.message = msg;
                // Scene comes straight from the caller: 0 for chat, 1 for moments.
                req.scene = scene;
                XApplication.getWxApi().sendReq(req);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // On a failed image load the dialog is dismissed and nothing is sent to WeChat.
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show("分享失败,请重试!");
            }
        });
    }

    /**
     * Shares to Weibo only while a stored Weibo token is valid: the poster ("imageUrl") as an
     * image with text, or else the page ("pageUrl", "title", "desc", "thumbUrl") as a web page.
     */
    final void wbShare(final JSONObject shareData) {
        // Without a valid stored Weibo token the method returns without showing the user anything.
        if (!AccessTokenKeeper.readAccessToken(displayController.getContext()).isSessionValid()) {
            return;
        }
        // Mode selection and image loading follow the same rule as shareToWx, with no loading
        // dialog here.
        final boolean isImage = !StringUtils.isEmpty(shareData.optString("imageUrl", ""));
        String url = isImage ? shareData.optString("imageUrl") : shareData.optString("thumbUrl");
        Glide.with(displayController.getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                WeiboMultiMessage msg = new WeiboMultiMessage();
                if (isImage) {
                    msg.imageObject = new ImageObject();
                    msg.imageObject.setImageObject(resource);
                    msg.textObject = new TextObject();
                    UserInfo userInfo = AppPreferences.getUserInfo();
                    // With stored user info the user's name is wrapped in # marks before the
                    // app-name text; without it only the app-name text remains.
                    msg.textObject.text = (userInfo != null ? "我是#" + userInfo.getName() + "# " : "") + "我为"
                            + displayController.getContext().getString(R.string.app_name) + "代言";
                } else {
                    msg.mediaObject = new WebpageObject();
                    msg.mediaObject.setThumbImage(resource);
                    msg.mediaObject.title = shareData.optString("title");
                    msg.mediaObject.actionUrl = shareData.optString("pageUrl");
                    msg.mediaObject.description = shareData.optString("desc");
                    // A random UUID gives each web page object its own identifier.
                    msg.mediaObject.identify = UUID.randomUUID().toString();
                    msg.mediaObject.defaultText = displayController.getContext().getString(R.string.app_name);
                }
            }
        });
    }

    /**
     * Saves the loaded image under a fixed cache name, then reads the local path back by that same
     * name and shares it to QQ as an image.
     */
    public void saveImageAndQQShare(String url) {
        Glide.with(displayController.getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (BitmapUtils.saveBitmap(displayController.getContext(), resource, "img_tmp_h5page_book", false)) {
                    Bundle params = new Bundle();
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book"));
                    // The outcome arrives at qqShareListener, which dismisses the loading dialog
                    // and shows a toast.
                    XApplication.getTencentApi().shareToQQ(displayController.getBaseActivity(), params, qqShareListener);
                } else {
                    // If saving fails, QQ is never called and the failure toast is shown here
                    // instead.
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
     * One listener instance serves every QQ share from this presenter; success, error and cancel
     * each dismiss the loading dialog, and warnings are ignored.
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

    /** Back goes back in the page while it can, and otherwise closes the screen. */
    public void goback() {
        // The null check comes before canGoBack so a missing web view falls through to finishing
        // the activity.
        if (mView.getWebView() != null && mView.getWebView().canGoBack()) {
            mView.getWebView().goBack();
        } else {
            displayController.getBaseActivity().finish();
        }
    }
}
