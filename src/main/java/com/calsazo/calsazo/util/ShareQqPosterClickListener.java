/*
 * QQ share handler for a PublishShareDialog, with the same flow as its land-dialog counterpart. It
 * stops with a toast when QQ is absent and closes the dialog otherwise. On Android M and later it
 * needs the read-storage permission, requesting it and stopping when missing. It then shares
 * either a poster image, when CommonShareUtil's shareMode is 1, or a link bundle through the
 * Tencent API. The click aspect receives the click wrapped in a ClickHandlerInvoker17, and Sensors
 * Data records it afterwards.
 */
package com.calsazo.calsazo.util;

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
import com.calsazo.calsazo.model.bean.ShareBean;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.widget.PublishShareDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings("ALL")
class ShareQqPosterClickListener implements View.OnClickListener {
    final CommonShareUtil shareUtil;
    final PublishShareDialog dialog;
    final BaseActivity activity;
    final ShareBean shareBean;
    /**
     * Written only by initJoinPoint, which runs once during class initialization.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CommonShareUtil.java", ShareQqPosterClickListener.class);
        // Describes the execution of a public void onClick(View v) on CommonShareUtil$7 in
        // CommonShareUtil.java.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.util.CommonShareUtil$7", "android.view.View", "v", "", "void"), 228);
    }

    ShareQqPosterClickListener(CommonShareUtil shareUtil, PublishShareDialog dialog, BaseActivity activity, ShareBean shareBean) {
        this.shareUtil = shareUtil;
        this.dialog = dialog;
        this.activity = activity;
        this.shareBean = shareBean;
    }

    // Click body, run once the click aspect lets the click through.
    static final void handleClick(ShareQqPosterClickListener listener, View view, JoinPoint clickJoinPoint) {
        // The install check comes first, so a missing QQ client leaves the dialog open and shows
        // only the toast.
        if (!WeChatUtils2.isQqInstalled()) {
            ToastUtil.show("您还没有安装QQ客户端，不能分享！");
            return;
        }
        // The dialog closes before the permission check, so it is gone even when the share does
        // not start.
        if (listener.dialog != null) listener.dialog.dismiss();
        // From API 23 the read-storage permission must already be granted before sharing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The permission is checked on every click from API 23 on.
            int readSDCardPermission = ContextCompat.checkSelfPermission(listener.activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readSDCardPermission != PackageManager.PERMISSION_GRANTED) {
                // Nothing is shared after this request within this method; the user has to click
                // again once the permission is granted.
                ActivityCompat.requestPermissions(listener.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
            } else {
                // The loading indicator appears only once a share is about to start, not in the
                // permission-request path.
                listener.activity.showLoading("处理中...");
                // 1: poster mode
                if (listener.shareUtil.shareMode == 1) {
                    // The analytics event is labelled as a poster share on the "qq" channel.
                    CommonShareUtil.trackShare(listener.shareUtil, "海报分享", "qq", listener.shareBean);
                    // For the poster share the bean's image URL is passed, together with the
                    // activity.
                    listener.shareUtil.shareImageToQq(listener.shareBean.getImageUrl(), listener.activity);
                } else {
                    // The analytics event is labelled as a link share on the "qq" channel.
                    CommonShareUtil.trackShare(listener.shareUtil, "链接分享", "qq", listener.shareBean);
                    // The bundle carries the keys shareToQQ expects: page URL, title, thumbnail,
                    // summary and a fixed app name.
                    Bundle params = new Bundle();
                    params.putString("targetUrl", listener.shareBean.getPageUrl());
                    params.putString("title", listener.shareBean.getTitle());
                    params.putString("imageUrl", listener.shareBean.getLinkedThumbUrl());
                    params.putString("summary", listener.shareBean.getDesc());
                    params.putString("appName", "书香乐园");
                    // QQ reports the share result to shareUtil.uiListener.
                    XApplication.getTencentApi().shareToQQ(listener.activity, params, listener.shareUtil.uiListener);
                }
            }
        } else {
            // Below API 23, no runtime permission is checked. This branch mirrors the one
            // above.
            listener.activity.showLoading("处理中...");
            // Same rule as above: 1 shares the poster image, any other value shares the link.
            if (listener.shareUtil.shareMode == 1) {
                CommonShareUtil.trackShare(listener.shareUtil, "海报分享", "qq", listener.shareBean);
                listener.shareUtil.shareImageToQq(listener.shareBean.getImageUrl(), listener.activity);
            } else {
                CommonShareUtil.trackShare(listener.shareUtil, "链接分享", "qq", listener.shareBean);
                // Same five link keys as the branch for API 23 and above; a change to one branch
                // should be made in the other too.
                Bundle params = new Bundle();
                params.putString("targetUrl", listener.shareBean.getPageUrl());
                params.putString("title", listener.shareBean.getTitle());
                params.putString("imageUrl", listener.shareBean.getLinkedThumbUrl());
                params.putString("summary", listener.shareBean.getDesc());
                params.putString("appName", "书香乐园");
                // The share result again goes to the shared uiListener.
                XApplication.getTencentApi().shareToQQ(listener.activity, params, listener.shareUtil.uiListener);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d aspect = cn.leo.click.d.d();
            // The order of listener, view and join point is what the state array is expected to
            // hold.
            Object[] args = new Object[]{this, view, makeJP};
            aspect.a(new ClickHandlerInvoker17(args).linkClosureAndJoinPoint(69648));
            // This runs only after aspect.a returns without throwing.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Checked and unchecked throwables alike leave onClick unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
