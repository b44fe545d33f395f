/*
 * Handles a tap that shares an item to QQ. From API 23 on, it first checks read-storage
 * permission; if that is missing, it only stores imageUrl and asks for the permission. With
 * permission, or below API 23, a non-empty imageUrl sends the image URL to presenter.saveImage,
 * and otherwise a Bundle of page URL, title, thumbnail, summary and app name goes to shareToQQ
 * with the presenter's listener. The presenter's imageUrl and thumbUrl fields are the shared state
 * that later steps read.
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

/**
 * Click listener for the QQ share. On API level 23 and above it first checks that read-storage
 * permission is granted.
 */
class PoemListSearchPresenterClosure2
        implements View.OnClickListener {

    /**
     * Presenter supplying the display controller, dialog, saveImage, and qqShareListener, and
     * holding the imageUrl and thumbUrl written here.
     */
    final PoemListSearchPresenter presenter;

    /**
     * Share payload read by key: imageUrl, thumbUrl, pageUrl, title and desc.
     */
    final JSONObject shareData;

    PoemListSearchPresenterClosure2(final PoemListSearchPresenter poemlistpresenter, final JSONObject jsonobject) {
        presenter = poemlistpresenter;
        shareData = jsonobject;
    }

    // The click is routed through the single-click aspect, which runs handleClick via the closure.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // The static signature in clickJoinPoint is joined with this listener and the clicked
            // view.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.aspectOf();
            Object[] closureArgs = {this, view, joinPoint};
            clickAspect.a(new PoemListSearchPresenterQQShareClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch( Throwable throwable ) {
            // The helper always throws, so the Throwable leaves onClick unchanged, even if it is
            // checked.
            throw rethrowUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased generic cast lets a checked exception escape without being declared.
        throw (T) thrown;
    }

    static final void handleClick(PoemListSearchPresenterClosure2 outer, View v, JoinPoint joinPoint) {
        // The permission check applies only from API 23 on. On older levels the storage branch runs
        // without asking.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            // Permission is checked against the base activity, the same activity later passed to
            // shareToQQ.
            if( ContextCompat.checkSelfPermission(outer.presenter.getDisplayController().getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ) {// 没有获得授权
                // On this path, only imageUrl is stored, not thumbUrl, and the dialog stays open.
                // Nothing is shared now; the request below passes code 103 to the activity's
                // permission-result callback.
                if( outer.shareData.toString().contains("imageUrl") &&
                        !StringUtils.isEmpty(outer.shareData.optString("imageUrl", "")) ) {
                    try {
                        outer.presenter.imageUrl = outer.shareData.getString("imageUrl");
                    } catch( JSONException e4 ) {
                        e4.printStackTrace();
                    }
                }
                // 弹出提示让用户手动开启
                ActivityCompat.requestPermissions(outer.presenter.getDisplayController().getBaseActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
            } else {
                // The dialog is closed only once permission is granted.
                if( outer.presenter.pDialog != null ) {
                    outer.presenter.pDialog.dismiss();
                }
                // The text match accepts "imageUrl" anywhere in the JSON; the optString test then
                // needs the key to hold a non-empty value, or the link share runs instead.
                if( outer.shareData.toString().contains("imageUrl") &&
                        !StringUtils.isEmpty(outer.shareData.optString("imageUrl", "")) ) {
                    try {
                        outer.presenter.imageUrl = outer.shareData.getString("imageUrl");
                        // If thumbUrl is missing, this throws and saveImage is skipped. imageUrl
                        // is already updated by then.
                        outer.presenter.thumbUrl = outer.shareData.getString("thumbUrl");
                        outer.presenter.saveImage(outer.presenter.imageUrl);
                    } catch( JSONException e5 ) {
                        e5.printStackTrace();
                    }
                } else {
                    try {
                        // Any missing key among thumbUrl, pageUrl, title and desc throws before
                        // shareToQQ, so nothing is shared; thumbUrl may already be changed.
                        outer.presenter.thumbUrl = outer.shareData.getString("thumbUrl");
                        Bundle bundle = new Bundle();
                        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, outer.shareData.getString("pageUrl"));
                        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, outer.shareData.getString("title"));
                        // The thumbnail URL doubles as the QQ preview image for a link share.
                        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, outer.presenter.thumbUrl);
                        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, outer.shareData.getString("desc"));
                        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "晨星书屋");
                        // Results come back through the presenter's qqShareListener.
                        XApplication.getTencentApi().shareToQQ(outer.presenter.getDisplayController().getBaseActivity(), bundle, outer.presenter.qqShareListener);
                    } catch( JSONException e6 ) {
                        e6.printStackTrace();
                    }
                }
            }
        } else {
            // This pre-23 path does not dismiss the dialog, unlike the granted-permission path
            // above.
            if( outer.shareData.toString().contains("imageUrl") &&
                    !StringUtils.isEmpty(outer.shareData.optString("imageUrl", "")) ) {
                try {
                    // If the key read fails, the catch skips saveImage.
                    outer.presenter.imageUrl = outer.shareData.getString("imageUrl");
                    // Unlike the path from 23 on, this one does not set thumbUrl before saving the
                    // image.
                    outer.presenter.saveImage(outer.presenter.imageUrl);
                } catch( JSONException e2 ) {
                    e2.printStackTrace();
                }
            } else {
                try {
                    // Same link share as the granted path: a missing key aborts before shareToQQ.
                    outer.presenter.thumbUrl = outer.shareData.getString("thumbUrl");
                    Bundle bundle = new Bundle();
                    bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, outer.shareData.getString("pageUrl"));
                    bundle.putString(QQShare.SHARE_TO_QQ_TITLE, outer.shareData.getString("title"));
                    bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, outer.presenter.thumbUrl);
                    bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, outer.shareData.getString("desc"));
                    bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "晨星书屋");
                    XApplication.getTencentApi().shareToQQ(outer.presenter.getDisplayController().getBaseActivity(), bundle, outer.presenter.qqShareListener);
                } catch( JSONException e3 ) {
                    e3.printStackTrace();
                }
            }
        }
    }

    static {
        // Runs at class initialization, so clickJoinPoint is ready before any click.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PoemListSearchPresenter.java", PoemListSearchPresenterClosure2.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        "com.calsazo.calsazo.presenter.PoemListSearchPresenter$10",
                        "android.view.View",
                        "v",
                        "",
                        "void"), 611);
    }

    /**
     * With no initializer, this declaration keeps the value assigned by the earlier static block.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

}
