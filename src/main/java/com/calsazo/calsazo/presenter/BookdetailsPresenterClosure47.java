/*
 * Shares a book from a click, choosing between an image route and a QQ link route based on the
 * captured share JSON. On API 23 and above it first checks the storage permission. Without
 * READ_EXTERNAL_STORAGE it only copies imageUrl onto the presenter and requests the permission.
 * With the permission, or on older versions, a non-empty imageUrl leads to saveImage; otherwise a
 * QQ share bundle is built from pageUrl, title, thumbUrl and desc. onClick wraps the click into a
 * join point and advice object and then reports it to Sensors tracking.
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
import com.tencent.connect.share.QQShare;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class BookdetailsPresenterClosure47 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BookdetailsPresenter presenter;
    final JSONObject shareData;
    BookdetailsPresenterClosure47(final BookdetailsPresenter nested, final JSONObject shareData) {
        this.presenter = nested;
        this.shareData = shareData;
    }
    
    static final void shareWithPermission(final BookdetailsPresenterClosure47 listener, final View view, final JoinPoint joinPoint) {
        // API level 23 and above check permission at runtime; on older levels both share paths
        // run without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The permission is checked against the presenter's base activity. The request below
            // goes to the same activity with request code 103, so the result arrives through that
            // activity's permission callback.
            if (ContextCompat.checkSelfPermission(listener.presenter.getDisplayController().getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The image test needs two things: the text "imageUrl" somewhere in the JSON
                // string, and a non-empty value. For {"imageUrl":""}, optString returns "", so the
                // copy is skipped. Nothing is shared in this branch; the method ends after the
                // request.
                if (listener.shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))) {
                    try {
                        listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
                    }
                    catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                ActivityCompat.requestPermissions(listener.presenter.getDisplayController().getBaseActivity(), new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 103);
            }
            else {
                // On the granted path, the progress dialog is closed first, if present, before
                // either share route starts.
                if (listener.presenter.pDialog != null) {
                    listener.presenter.pDialog.dismiss();
                }
                // This is the same two-part image test, so a JSON holding "imageUrl":"" falls
                // through to the QQ link share.
                if (listener.shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))) {
                    // getString throws JSONException when a key is missing. If thumbUrl is absent,
                    // imageUrl has already been stored, but shareSensor and saveImage are skipped
                    // and only a stack trace is printed.
                    try {
                        listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
                        listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
                        listener.presenter.shareSensor("\u56fe\u4e66_\u8be6\u60c5\u9875", "qq");
                        listener.presenter.saveImage(listener.presenter.imageUrl);
                    }
                    catch (JSONException ex2) {
                        ex2.printStackTrace();
                    }
                }
                else {
                    try {
                        // Every getString here must succeed before shareToQQ runs. A missing
                        // pageUrl, title or desc ends the block in the catch with no share sent,
                        // although thumbUrl may already be set on the presenter.
                        listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
                        final Bundle bundle = new Bundle();
                        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.shareData.getString("pageUrl"));
                        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, listener.shareData.getString("title"));
                        // The QQ image field takes the thumbnail URL, not imageUrl.
                        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
                        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.shareData.getString("desc"));
                        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "\u5c0f\u8bfb\u8005\u5b66\u5802");
                        XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), bundle, listener.presenter.qqShareListener);
                    }
                    catch (JSONException ex3) {
                        ex3.printStackTrace();
                    }
                }
            }
        }
        else if (listener.shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))) {
            try {
                listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
                listener.presenter.shareSensor("\u56fe\u4e66_\u8be6\u60c5\u9875", "\u670b\u53cb\u5708");
                listener.presenter.saveImage(listener.presenter.imageUrl);
            }
            catch (JSONException ex4) {
                ex4.printStackTrace();
            }
        }
        else {
            // This builds the same QQ link bundle as the granted path and likewise sends nothing
            // if any required key is missing.
            try {
                listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
                final Bundle bundle = new Bundle();
                bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.shareData.getString("pageUrl"));
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, listener.shareData.getString("title"));
                bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.shareData.getString("desc"));
                bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "\u5c0f\u8bfb\u8005\u5b66\u5802");
                XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), bundle, listener.presenter.qqShareListener);
            }
            catch (JSONException ex5) {
                ex5.printStackTrace();
            }
        }
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(BookdetailsPresenterClosure47.ajc$tjp_0, this, this, view);
            final cn.leo.click.d instance = cn.leo.click.d.d();
            instance.a(new BookdetailsPresenter$47ClickAdvice(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    static {
        // Must stay below the ajc$tjp_0 declaration, because static initialisation runs in source
        // order and the null initialiser would otherwise overwrite the value set here.
        ajc$preClinit();
    }
    
    // Builds the static join point describing onClick for the click aspect.
    private static void ajc$preClinit() {
        final Factory factory = new Factory("BookdetailsPresenter.java", BookdetailsPresenterClosure47.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.BookdetailsPresenter$51", "android.view.View", "v", "", "void"), 5695);
    }
    
    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
