/*
 * Handles a tap on the QQ share control for one JSON payload and its presenter. onClick wraps the
 * tap in an AspectJ join point built from the static part made at class load. It hands a wrapper
 * of this listener, the view and the join point to cn.leo.click.d.d().a, and then records the
 * click with Sensors Data. shareToQq takes those same three values. When the check runs and
 * storage read permission is missing, it stores any non-empty imageUrl on the presenter and
 * requests the permission instead of sharing. Otherwise it copies thumbUrl onto the presenter,
 * builds a QQ share bundle from pageUrl, title, thumbUrl and desc, and calls shareToQQ with the
 * presenter's qqShareListener.
 */
package com.calsazo.calsazo.presenter.poem;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.connect.share.QQShare;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click listener for the QQ share button. Storage permission is checked only when the API level is
 * 23 or above.
 */
class SkuGroupPresenterClosure2 implements View.OnClickListener {
    /**
     * Filled once by the static block, so each tap reuses the same static part.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final SkuGroupPresenter presenter;

    final JSONObject json;


    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory rp = new Factory("SkuGroupPresenter.java", SkuGroupPresenterClosure2.class);
        joinPoint = rp.makeSJP("method-execution", rp.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.SkuGroupPresenter$10", "android.view.View", "v", "", "void"), 489);
    }

    SkuGroupPresenterClosure2(SkuGroupPresenter presenter, JSONObject json) {
        this.presenter = presenter;
        this.json = json;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(SkuGroupPresenterClosure2.joinPoint, this, this, view);
            // Any throwable from the join point or this call is rethrown unchanged, and click
            // tracking then does not run.
            cn.leo.click.d.d().a(new SkuGroupPresenter2ClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void shareToQq(SkuGroupPresenterClosure2 listener, View view, JoinPoint joinPoint) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The check uses the presenter's base activity as context; any result other than
            // PERMISSION_GRANTED counts as missing.
            if (ContextCompat.checkSelfPermission(listener.presenter.getDisplayController().getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Matches the key text anywhere in the JSON, so the empty check below decides;
                // with {"imageUrl":""} the presenter's imageUrl is left unchanged.
                if (listener.json.toString().contains("imageUrl")) {
                    if (!StringUtils.isEmpty(listener.json.optString("imageUrl", ""))) {
                        try {
                            // Stored before the request, so the presenter already holds the image
                            // URL while the permission prompt is open.
                            listener.presenter.imageUrl = listener.json.getString("imageUrl");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // No share is sent on this path and pDialog is not dismissed; Android reports the
                // user's answer to the activity's permission callback with request code 103.
                ActivityCompat.requestPermissions(listener.presenter.getDisplayController().getBaseActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
            } else {
                // Only the granted path closes the dialog before sharing.
                if (listener.presenter.pDialog != null) {
                    listener.presenter.pDialog.dismiss();
                }

                try {
                    // thumbUrl is written to the presenter first, so it stays set even if a later
                    // key is missing.
                    listener.presenter.thumbUrl = listener.json.getString("thumbUrl");
                    Bundle bundle = new Bundle();
                    bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.json.getString("pageUrl"));

                    String title = listener.json.getString("title");
                    bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);

                    // The share image is the thumbnail URL, not imageUrl.
                    String imgUrl = listener.presenter.thumbUrl;
                    bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);

                    String desc = listener.json.getString("desc");
                    bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, desc);
                    bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
                    // The share outcome goes to the presenter's qqShareListener, not back to this
                    // listener.
                    XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), bundle, listener.presenter.qqShareListener);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Below API 23 no permission check is made. The bundle build and shareToQQ call
            // match the granted branch.
            try {
                // This path does not dismiss pDialog before sharing, unlike the granted branch.
                listener.presenter.thumbUrl = listener.json.getString("thumbUrl");
                Bundle bundle = new Bundle();
                bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.json.getString("pageUrl"));

                String title = listener.json.getString("title");
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);

                String imgUrl = listener.presenter.thumbUrl;
                bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);

                String desc = listener.json.getString("desc");
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, desc);
                bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
                XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), bundle, listener.presenter.qqShareListener);
            } catch (JSONException e) {
                // As above, any missing key ends the attempt without calling shareToQQ.
                e.printStackTrace();
            }

        }
    }
}
