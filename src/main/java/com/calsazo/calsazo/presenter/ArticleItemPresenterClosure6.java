/*
 * Click listener for the QQ share action. onClick wraps itself, the view and a join point in an
 * ArticleItemPresenterQqShareClickClosure for cn.leo.click.d.d().a, then reports the click to
 * Sensors analytics, and the static around body performs the share. That body stops with a toast
 * when WeChatUtils2.isQqInstalled returns false, dismisses the presenter's dialog, and on SDK 23
 * and later requires READ_EXTERNAL_STORAGE. It then sends a link share through the Tencent API
 * with the presenter's qqShareListener, or passes imageUrl to saveImageAndQQShare, writing
 * thumbUrl or imageUrl onto the presenter as it goes.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.tencent.connect.share.QQShare;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class ArticleItemPresenterClosure6 implements View.OnClickListener {
    /**
     * Built once by the static block at class load; because that block follows this declaration,
     * the null initializer runs first and is then overwritten.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final ArticleItemPresenter presenter;
    /**
     * A link share needs pageUrl, title, desc and thumbUrl here, and an image share needs a
     * non-empty imageUrl. A missing key makes getString throw after loading is shown, and the
     * share is dropped.
     */
    final JSONObject shareData;

    static {
        initStaticPart();
    }

    ArticleItemPresenterClosure6(ArticleItemPresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // The click is routed through the click aspect, which runs the around body.
    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            cn.leo.click.d.d().a(new ArticleItemPresenterQqShareClickClosure(
                    new Object[]{this, v, joinPoint}
            ).linkClosureAndJoinPoint(69648));
            // Runs only when cn.leo.click.d.d().a returns normally; a throwable skips it and is
            // rethrown through sneakyThrow.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onQqShareClick_aroundBody0(final ArticleItemPresenterClosure6 listener, final View v, final JoinPoint joinPoint) {
        // This check comes before the dialog is dismissed, so when it fails the dialog stays open
        // and nothing is stored on the presenter.
        if (!WeChatUtils2.isQqInstalled()) {
            ToastUtil.show("您还没有安装QQ客户端，不能分享！");
            return;
        }
        if (null != listener.presenter.pDialog) {
            listener.presenter.pDialog.dismiss();
        }
        // Each path inside this block returns, so the code after it runs only below SDK 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A result other than 0 means the permission is not granted. On SDK levels below 23
            // this whole block is skipped and sharing goes ahead without asking.
            if (ContextCompat.checkSelfPermission(listener.presenter.getDisplayController().getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The key test runs on the serialized JSON text, so any key or value containing
                // the text imageUrl passes. The optString check below then requires a non-empty
                // value before it is copied to the presenter.
                if (listener.shareData.toString().contains("imageUrl")) {
                    if (!StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))) {
                        try {
                            listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // 103 is the request code handed back to the activity's permission result
                // callback. This path shows no loading and returns, so no share happens in this
                // call.
                ActivityCompat.requestPermissions(listener.presenter.getDisplayController().getBaseActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                return;
            }
            // Loading is shown before any JSON is read, so each catch below dismisses it; this
            // method does not dismiss it when the share call succeeds.
            listener.presenter.displayController.getBaseActivity().showLoading("处理中...");
            // Link-share case: with no imageUrl text anywhere in the JSON, the share is built from
            // pageUrl, title, desc and thumbUrl.
            if (!listener.shareData.toString().contains("imageUrl")) {
                try {
                    // thumbUrl is kept on the presenter and also sent as the share image.
                    listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
                    Bundle params = new Bundle();
                    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.shareData.getString("pageUrl"));
                    params.putString(QQShare.SHARE_TO_QQ_TITLE, listener.shareData.getString("title"));
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
                    params.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.shareData.getString("desc"));
                    // The app name is a fixed string, not taken from the share data.
                    params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
                    // The presenter's qqShareListener receives the QQ callbacks for this share.
                    XApplication.getTencentApi().shareToQQ(listener.presenter.displayController.getBaseActivity(), params, listener.presenter.qqShareListener);
                    return;
                } catch (JSONException e2) {
                    listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
                    e2.printStackTrace();
                    return;
                }
            } else if (StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))) {
                try {
                    listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
                    Bundle params2 = new Bundle();
                    params2.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.shareData.getString("pageUrl"));
                    params2.putString(QQShare.SHARE_TO_QQ_TITLE, listener.shareData.getString("title"));
                    params2.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
                    params2.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.shareData.getString("desc"));
                    params2.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
                    XApplication.getTencentApi().shareToQQ(listener.presenter.displayController.getBaseActivity(), params2, listener.presenter.qqShareListener);
                    return;
                } catch (JSONException e3) {
                    listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
                    e3.printStackTrace();
                    return;
                }
            } else {
                try {
                    // saveImageAndQQShare receives the value that was just stored on the
                    // presenter.
                    listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
                    listener.presenter.saveImageAndQQShare(listener.presenter.imageUrl);
                    return;
                } catch (JSONException e4) {
                    listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
                    e4.printStackTrace();
                    return;
                }
            }
        }
        // This is the path for SDK levels below 23. It mirrors the branches above with the checks in
        // a different order: no key means a link share, a non-empty value means an image share,
        // and an empty value means a link share.
        listener.presenter.displayController.getBaseActivity().showLoading("处理中...");
        // Same link-share condition as in the granted branch: no imageUrl text in the JSON at all.
        if (!listener.shareData.toString().contains("imageUrl")) {
            try {
                listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
                Bundle params3 = new Bundle();
                params3.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.shareData.getString("pageUrl"));
                params3.putString(QQShare.SHARE_TO_QQ_TITLE, listener.shareData.getString("title"));
                params3.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
                params3.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.shareData.getString("desc"));
                params3.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
                XApplication.getTencentApi().shareToQQ(listener.presenter.displayController.getBaseActivity(), params3, listener.presenter.qqShareListener);
                return;
            } catch (JSONException e5) {
                listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
                e5.printStackTrace();
                return;
            }
        } else if (!StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))) {
            try {
                listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
                listener.presenter.saveImageAndQQShare(listener.presenter.imageUrl);
                return;
            } catch (JSONException e6) {
                listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
                e6.printStackTrace();
                return;
            }
        } else {
            // The final branch has no return because nothing follows it; its catch likewise only
            // dismisses loading and logs.
            try {
                listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
                Bundle params4 = new Bundle();
                params4.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.shareData.getString("pageUrl"));
                params4.putString(QQShare.SHARE_TO_QQ_TITLE, listener.shareData.getString("title"));
                params4.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
                params4.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.shareData.getString("desc"));
                params4.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
                XApplication.getTencentApi().shareToQQ(listener.presenter.displayController.getBaseActivity(), params4, listener.presenter.qqShareListener);
            } catch (JSONException e7) {
                listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
                e7.printStackTrace();
            }
        }
    }

    /**
     * Runs once from the static block and describes onClick(View) returning void as the
     * method-execution static part that every join point made in onClick refers to.
     */
    private static void initStaticPart() {
        Factory factory = new Factory("ArticleItemPresenter.java", ArticleItemPresenterClosure6.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.calsazo.calsazo.presenter.ArticleItemPresenter$14",
                        "android.view.View", "v", "", "void"), 669);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
