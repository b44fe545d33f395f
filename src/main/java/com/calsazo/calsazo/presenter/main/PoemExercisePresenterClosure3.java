/*
 * Handles a click that shares the stored JSON to QQ. onClick routes the work through a
 * PoemExercisePresenter3Closure and the object from cn.leo.click.d.d(), which reaches onClickBody.
 * That body stops with a toast when QQ is missing, otherwise closes pDialog, then picks an image
 * share via saveImageAndQQShare when a non-blank imageUrl exists or a link share built from
 * thumbUrl, pageUrl, title and desc. From API M upward, storage read permission is checked first;
 * without it the method records imageUrl and requests the permission instead of sharing.
 */
package com.calsazo.calsazo.presenter.main;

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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/***
 *
 * qq分享
 *
 */
class PoemExercisePresenterClosure3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PoemExercisePresenter presenter;
    final JSONObject data;

    static {
        initStaticParts();
    }

    // Describes the onClick join point for the click aspect.
    private static void initStaticParts() {
        Factory factory;
        // The signature names PoemExercisePresenter$11 and PoemExercisePresenter.java, not this
        // class, so join points made from it report that declaring type.
        onClickStaticPart = (factory = new Factory("PoemExercisePresenter.java", PoemExercisePresenterClosure3.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.main.PoemExercisePresenter$11",
                "android.view.View", "v", "", "void"), 334);
    }

    PoemExercisePresenterClosure3(PoemExercisePresenter poemExercisePresenter, JSONObject jSONObject) {
        this.presenter = poemExercisePresenter;
        this.data = jSONObject;
    }

    static final void onClickBody(PoemExercisePresenterClosure3 listener, View view, JoinPoint joinPoint) {
        // The toast and return happen before pDialog is touched, so the dialog stays open when QQ
        // is not installed.
        if (!WeChatUtils2.isQqInstalled()) {
            ToastUtil.show("\u60a8\u8fd8\u6ca1\u6709\u5b89\u88c5QQ\u5ba2\u6237\u7aef\uff0c\u4e0d\u80fd\u5206\u4eab\uff01");
            return;
        }
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        // Below API M there are no runtime permissions, so the else branch goes straight to the
        // loading dialog and share with the same logic as the granted case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(listener.presenter.getDisplayController().getBaseActivity(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // contains("imageUrl") matches that text anywhere in the serialized JSON, so the
                // blank test on the field decides: for {"title":"imageUrl"} contains is true but
                // optString gives "", and imageUrl is left unchanged.
                if (listener.data.toString().contains("imageUrl") && !StringUtils.isBlank(listener.data.optString("imageUrl", ""))) {
                    try {
                        listener.presenter.imageUrl = listener.data.getString("imageUrl");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // No loading dialog is shown and nothing is shared from this click; 103 is passed
                // as the request code that the activity's permission result callback receives.
                ActivityCompat.requestPermissions(listener.presenter.getDisplayController().getBaseActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 103);
            } else {
                // The loading dialog is shown before either share path; every JSONException path
                // below dismisses it, while the success paths leave it showing when this method
                // returns.
                listener.presenter.displayController.getBaseActivity().showLoading("\u5904\u7406\u4e2d...");
                // A non-blank imageUrl takes precedence, so thumbUrl and the link keys are not
                // read in that case.
                if (listener.data.toString().contains("imageUrl") && !StringUtils.isBlank(listener.data.optString("imageUrl", ""))) {
                    try {
                        listener.presenter.imageUrl = listener.data.getString("imageUrl");
                        // The presenter's imageUrl field is set before the call, and this same
                        // field is the value passed in.
                        listener.presenter.saveImageAndQQShare(listener.presenter.imageUrl);
                    } catch (JSONException e) {
                        listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
                        e.printStackTrace();
                    }
                } else {
                    // Link share: if thumbUrl, pageUrl, title or desc is missing, getString throws
                    // and the loading dialog is dismissed instead of a share.
                    try {
                        // thumbUrl is stored on the presenter before pageUrl, title and desc are
                        // read, so it stays updated even when a later key is missing and the share
                        // is abandoned.
                        listener.presenter.thumbUrl = listener.data.getString("thumbUrl");
                        Bundle params = new Bundle();
                        params.putString("targetUrl", listener.data.getString("pageUrl"));
                        params.putString("title", listener.data.getString("title"));
                        // For a link share the bundle's imageUrl entry carries the thumbnail URL,
                        // not the data's imageUrl.
                        params.putString("imageUrl", listener.presenter.thumbUrl);
                        params.putString("summary", listener.data.getString("desc"));
                        params.putString("appName", "\u793a\u4f8b\u5e94\u7528");
                        XApplication.getTencentApi().shareToQQ(listener.presenter.displayController.getBaseActivity(), params, listener.presenter.qqShareListener);
                    } catch (JSONException e) {
                        listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Same flow as the granted-permission branch above, with no permission check.
            listener.presenter.displayController.getBaseActivity().showLoading("\u5904\u7406\u4e2d...");
            if (listener.data.toString().contains("imageUrl") && !StringUtils.isBlank(listener.data.optString("imageUrl", ""))) {
                try {
                    listener.presenter.imageUrl = listener.data.getString("imageUrl");
                    listener.presenter.saveImageAndQQShare(listener.presenter.imageUrl);
                } catch (JSONException e) {
                    listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
                    e.printStackTrace();
                }
            } else {
                try {
                    listener.presenter.thumbUrl = listener.data.getString("thumbUrl");
                    Bundle bundle = new Bundle();
                    bundle.putString("targetUrl", listener.data.getString("pageUrl"));
                    bundle.putString("title", listener.data.getString("title"));
                    bundle.putString("imageUrl", listener.presenter.thumbUrl);
                    bundle.putString("summary", listener.data.getString("desc"));
                    bundle.putString("appName", "\u793a\u4f8b\u5e94\u7528");
                    XApplication.getTencentApi().shareToQQ(listener.presenter.displayController.getBaseActivity(), bundle, listener.presenter.qqShareListener);
                } catch (JSONException e) {
                    listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // The click body runs through the click aspect's around advice.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            // state is {this, view, joinPoint}, the order PoemExercisePresenter3Closure.run casts
            // back to listener, View and JoinPoint.
            clickAspect.a(new PoemExercisePresenter3Closure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable undeclared$) {
            // Because T is erased, rethrow$ throws the original Throwable unchanged, checked or
            // not, although onClick declares none; it never returns, and its RuntimeException type
            // only lets the throw statement compile.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
