/*
 * Click listener that shares a JSON payload to QQ. onClick wraps this listener, the view and a
 * join point in MyDubPresenter3Closure for aspect.a, and then records the click for analytics.
 * onClickBody takes one of three paths. On API 23 and above without read-storage permission, it
 * stores imageUrl if present and requests the permission. Otherwise an image payload goes to the
 * presenter's saveImage, and a link payload is packed into a Bundle and sent with
 * XApplication.getTencentApi().shareToQQ, with callbacks going to the presenter's qqShareListener.
 */
package com.calsazo.calsazo.presenter.dub;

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

class MyDubPresenterClosure3 implements View.OnClickListener {
    /**
     * The static initializer builds this once, and every instance's onClick shares it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    // Describes the onClick execution join point handed to the click aspect
    private static void initJoinPoint() {
        Factory factory = new Factory("MyDubPresenter.java", MyDubPresenterClosure3.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.dub.MyDubPresenter$11",
                        "android.view.View", "v", "", "void"), 607);
    }

    MyDubPresenterClosure3(MyDubPresenter dubPresenter, JSONObject data) {
        this.presenter = dubPresenter;
        this.data = data;
    }

    final MyDubPresenter presenter;
    final JSONObject data;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The click aspect decides whether onClickBody runs
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            cn.leo.click.d aspect = cn.leo.click.d.d();
            Object[] args = {this, v, point};
            aspect.a(new MyDubPresenter3Closure(args).linkClosureAndJoinPoint(69648));
            // Tracking runs only after aspect.a returns; if that call throws, tracking is skipped.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave onClick unwrapped, because T is inferred as an
            // unchecked type.
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(MyDubPresenterClosure3 listener, View v, JoinPoint point) {
        // The storage permission is checked from API 23 on; below 23 both branches go
        // straight to sharing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The permission is checked against the base activity, which is also the activity the
            // request is made from.
            if (ContextCompat.checkSelfPermission(listener.presenter.getDisplayController().getBaseActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                // Before asking, only imageUrl is stored. No share starts in this branch, and the
                // dialog stays open.
                if ((listener.data.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.data.optString("imageUrl", "")))) {
                    try {
                        listener.presenter.imageUrl = listener.data.getString("imageUrl");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The request code passed here is what the activity receives back with the
                // permission result.
                ActivityCompat.requestPermissions(listener.presenter.getDisplayController().getBaseActivity(), new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        103);
            } else {
                // The dialog is dismissed only in this granted branch; the request path and the
                // pre-23 path leave it open.
                if (listener.presenter.pDialog != null) {
                    listener.presenter.pDialog.dismiss();
                }


                //QQ分享中判断是否缓存图片，如果有进行保存操作
                if ((listener.data.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.data.optString("imageUrl", "")))) {
                    try {
                        listener.presenter.imageUrl = listener.data.getString("imageUrl");
                        listener.presenter.thumbUrl = listener.data.getString("thumbUrl");

                        // saveImage runs only if both getString calls succeed, so a missing
                        // thumbUrl skips it even when imageUrl is valid.
                        listener.presenter.saveImage(listener.presenter.imageUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // If thumbUrl, pageUrl, title or desc is missing, the code throws before
                        // shareToQQ, so nothing is shared.
                        listener.presenter.thumbUrl = listener.data.getString("thumbUrl");

                        Bundle params = new Bundle();
                        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.data.getString("pageUrl"));
                        params.putString(QQShare.SHARE_TO_QQ_TITLE, listener.data.getString("title"));
                        // The share image is the thumbnail URL, not imageUrl; this branch runs
                        // only when imageUrl is absent or empty.
                        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
                        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.data.getString("desc"));
                        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
                        XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), params, listener.presenter.qqShareListener);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        } else {
            //QQ分享中判断是否缓存图片，如果有进行保存操作
            if ((listener.data.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.data.optString("imageUrl", "")))) {
                try {
                    // Unlike the granted branch above, thumbUrl is not read here, so saveImage
                    // depends only on imageUrl being present.
                    listener.presenter.imageUrl = listener.data.getString("imageUrl");
                    listener.presenter.saveImage(listener.presenter.imageUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // This is the same link share as the granted branch, except that the dialog is
                    // not dismissed first.
                    listener.presenter.thumbUrl = listener.data.getString("thumbUrl");

                    Bundle params = new Bundle();
                    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.data.getString("pageUrl"));
                    params.putString(QQShare.SHARE_TO_QQ_TITLE, listener.data.getString("title"));
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
                    params.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.data.getString("desc"));
                    params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
                    XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), params, listener.presenter.qqShareListener);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    // Throws the given throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
