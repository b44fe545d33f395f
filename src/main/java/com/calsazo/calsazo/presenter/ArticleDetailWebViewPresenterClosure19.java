/*
 * Click listener that shares the stored JSON to QQ through ArticleDetailWebViewPresenter. onClick
 * wraps this listener, the view and an AspectJ join point in a WebViewQQShareClickClosure passed
 * to cn.leo.click.d, then tracks the click. shareToQQ3 requires QQ to be installed and, from API
 * 23, the storage read permission. It then either hands imageUrl to saveImageAndQQShare or sends a
 * link share built from pageUrl, title, desc and thumbUrl. It writes imageUrl or thumbUrl into the
 * presenter's fields along the way.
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

class ArticleDetailWebViewPresenterClosure19 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final ArticleDetailWebViewPresenter presenter;
    final JSONObject shareInfo;

    static {
        // Initialises the shared static part once, before any click.
        initJoinPoint();
    }

    ArticleDetailWebViewPresenterClosure19(ArticleDetailWebViewPresenter presenter, JSONObject shareInfo) {
        this.presenter = presenter;
        this.shareInfo = shareInfo;
    }

    // The click is routed through the click aspect, which runs shareToQQ3.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            // If this throws, the tracking call below is skipped and rethrow propagates the
            // throwable.
            clickAspect.a(new WebViewQQShareClickClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * When QQ is installed, every path returns before the final toast. When it is not, the
     * presenter's dialog stays open and only the toast shows.
     */
    static final void shareToQQ3(ArticleDetailWebViewPresenterClosure19 listener, View v, JoinPoint joinPoint) {
        if (WeChatUtils2.isQqInstalled()) {
            if (listener.presenter.pDialog != null) {
                listener.presenter.pDialog.dismiss();
            }
            Bundle params;
            // Storage permission is checked from API 23 onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If the permission is missing, the method asks for it and returns without sharing
                // or showing the loading indicator.
                if (ContextCompat.checkSelfPermission(listener.presenter.getDisplayController().getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The substring test alone would also match "imageUrl" inside another value;
                    // optString then insists the key itself holds a non-empty string. For example,
                    // {"imageUrl":""} fails.
                    if (listener.shareInfo.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.shareInfo.optString("imageUrl", ""))) {
                        try {
                            // Stored on the presenter before returning, since no share is started
                            // on this path.
                            listener.presenter.imageUrl = listener.shareInfo.getString("imageUrl");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // 103 is the request code handed back to the activity's permission-result
                    // callback.
                    ActivityCompat.requestPermissions(listener.presenter.getDisplayController().getBaseActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                    return;
                }
                // The JSONException branches below dismiss this loading indicator; the success
                // paths leave it to the code they call.
                listener.presenter.displayController.getBaseActivity().showLoading("处理中...");
                // Link share when imageUrl is missing or empty. For example, thumbUrl "u", pageUrl
                // "p", title "t" and desc "d" become the image, target, title and summary fields
                // of the bundle.
                if (!listener.shareInfo.toString().contains("imageUrl") || StringUtils.isEmpty(listener.shareInfo.optString("imageUrl", ""))) {
                    try {
                        // thumbUrl is assigned first; if a later key such as "title" is missing,
                        // it stays set while the catch dismisses the loading indicator and nothing
                        // is sent.
                        listener.presenter.thumbUrl = listener.shareInfo.getString("thumbUrl");
                        params = new Bundle();
                        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.shareInfo.getString("pageUrl"));
                        params.putString(QQShare.SHARE_TO_QQ_TITLE, listener.shareInfo.getString("title"));
                        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
                        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.shareInfo.getString("desc"));
                        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例阅读");
                        // The QQ SDK reports the outcome to the presenter's qqShareListener.
                        XApplication.getTencentApi().shareToQQ(listener.presenter.displayController.getBaseActivity(), params, listener.presenter.qqShareListener);
                        return;
                    } catch (JSONException e) {
                        listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
                        e.printStackTrace();
                        return;
                    }
                }
                try {
                    listener.presenter.imageUrl = listener.shareInfo.getString("imageUrl");
                    // The presenter receives the image URL for its save-then-share path; getString
                    // only throws here if the key vanished after the checks above.
                    listener.presenter.saveImageAndQQShare(listener.presenter.imageUrl);
                    return;
                } catch (JSONException e) {
                    listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
                    e.printStackTrace();
                    return;
                }
            }
            // Below API 23: no runtime permission check, same image-or-link choice.
            listener.presenter.displayController.getBaseActivity().showLoading("处理中...");
            // Same test as the permission branch with the branches swapped: a non-empty imageUrl
            // goes to image share.
            if (listener.shareInfo.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.shareInfo.optString("imageUrl", ""))) {
                try {
                    listener.presenter.imageUrl = listener.shareInfo.getString("imageUrl");
                    listener.presenter.saveImageAndQQShare(listener.presenter.imageUrl);
                    return;
                } catch (JSONException e) {
                    listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
                    e.printStackTrace();
                    return;
                }
            }
            try {
                listener.presenter.thumbUrl = listener.shareInfo.getString("thumbUrl");
                params = new Bundle();
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.shareInfo.getString("pageUrl"));
                params.putString(QQShare.SHARE_TO_QQ_TITLE, listener.shareInfo.getString("title"));
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.shareInfo.getString("desc"));
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例阅读");
                XApplication.getTencentApi().shareToQQ(listener.presenter.displayController.getBaseActivity(), params, listener.presenter.qqShareListener);
                return;
            } catch (JSONException e) {
                listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
                e.printStackTrace();
                return;
            }
        }
        // Reached only when QQ is not installed.
        ToastUtil.show("您还没有安装QQ客户端，不能分享！");
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ArticleDetailWebViewPresenter.java", ArticleDetailWebViewPresenterClosure19.class);
        // Join points made here describe onClick(View v) of ArticleDetailWebViewPresenter$25.
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ArticleDetailWebViewPresenter$25", "android.view.View", "v", "", "void"), 702);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows any throwable unchanged; the RuntimeException return type lets
        // the caller write throw.
        throw (T) thrown;
    }
}
