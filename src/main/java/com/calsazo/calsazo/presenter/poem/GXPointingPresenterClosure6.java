/*
 * Handles a click on the QQ share option of the pointing presenter. onClick builds an AspectJ join
 * point from the signature prepared in the static initializer and hands it, with this listener and
 * the view, to the click aspect. onClickBody reads the share fields from shareJson. It then either
 * asks for storage permission, keeping the image URL on the presenter, or fills a Bundle and
 * passes it to the Tencent API's shareToQQ with the presenter's share listener. The presenter
 * fields imageUrl, thumbUrl and pDialog are written or read directly.
 */
package com.calsazo.calsazo.presenter.poem;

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

import org.json.JSONException;
import org.json.JSONObject;

class GXPointingPresenterClosure6 implements View.OnClickListener {
    /**
     * Shared by every instance and built once in the static initializer, so it exists before the
     * first onClick makes a join point from it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
    final GXPointingPresenter presenter;
    final JSONObject shareJson;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The factory records the source name and this class; makeSJP then describes a public
        // method-execution of onClick that takes a View named v and returns void, which is the
        // join point that onClick creates.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GXPointingPresenter.java", GXPointingPresenterClosure6.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXPointingPresenter$14", "android.view.View", "v", "", "void"), 843);
    }

    GXPointingPresenterClosure6(GXPointingPresenter presenter, JSONObject shareJson) {
        this.presenter = presenter;
        this.shareJson = shareJson;
    }

    // Actual click work: asks for storage permission if needed, otherwise shares to QQ.
    static final void onClickBody(GXPointingPresenterClosure6 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Only from API 23 is the storage permission checked before sharing. The else branch
        // shares straight away with the same steps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The check uses the presenter's base activity. When the permission is missing, this
            // click only records the image URL and asks for permission, and no share is sent.
            if (ContextCompat.checkSelfPermission(listener.presenter.getDisplayController().getBaseActivity(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // Both the text search and the non-empty optString must pass, so a missing key or
                // an empty value leaves presenter.imageUrl unchanged.
                if (listener.shareJson.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.shareJson.optString("imageUrl", ""))) {
                    try {
                        listener.presenter.imageUrl = listener.shareJson.getString("imageUrl");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Request code 103 identifies this request in the activity's permission result,
                // and the return ends the click without sharing.
                ActivityCompat.requestPermissions(listener.presenter.getDisplayController().getBaseActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 103);
                return;
            }
            // Only the granted path on API 23 and above dismisses the presenter's dialog, and it
            // may be null here.
            if (listener.presenter.pDialog != null) {
                listener.presenter.pDialog.dismiss();
            }
            try {
                // getString throws JSONException when thumbUrl, pageUrl, title or desc is absent,
                // and the catch only prints the trace, so any missing key means nothing is shared;
                // shareSensor has already run by the time pageUrl, title and desc are read.
                listener.presenter.thumbUrl = listener.shareJson.getString("thumbUrl");
                Bundle bundle = new Bundle();
                listener.presenter.shareSensor("qq");
                bundle.putString("targetUrl", listener.shareJson.getString("pageUrl"));
                bundle.putString("title", listener.shareJson.getString("title"));
                // The image sent to QQ is the thumbnail URL, not the imageUrl kept on the
                // permission path.
                bundle.putString("imageUrl", listener.presenter.thumbUrl);
                bundle.putString("summary", listener.shareJson.getString("desc"));
                bundle.putString("appName", "\u5c0f\u8bfb\u8005\u5b66\u5802");
                XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), bundle, listener.presenter.qqShareListener);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                listener.presenter.thumbUrl = listener.shareJson.getString("thumbUrl");
                Bundle bundle = new Bundle();
                listener.presenter.shareSensor("qq");
                bundle.putString("targetUrl", listener.shareJson.getString("pageUrl"));
                bundle.putString("title", listener.shareJson.getString("title"));
                bundle.putString("imageUrl", listener.presenter.thumbUrl);
                bundle.putString("summary", listener.shareJson.getString("desc"));
                bundle.putString("appName", "\u5c0f\u8bfb\u8005\u5b66\u5802");
                XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), bundle, listener.presenter.qqShareListener);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // The click is routed through the single-click aspect, which runs onClickBody.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // Holds this listener, the view and the join point in the same order as the parameters
            // of onClickBody.
            Object[] state = {this, view, joinPoint};
            clickAspect.a(new PointingClickClosure6(state).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the aspect call returns; if that call throws, the click is
            // not tracked and the throwable is rethrown unchanged.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, leaves unchanged
     * without being declared; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
