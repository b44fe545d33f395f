/*
 * Handles a click on the portrait dialog's Weibo button. onClick makes an AspectJ join point for
 * itself and wraps it, the listener and the view in ShareSheetWechatInvoker. It passes that to
 * cn.leo.click.d, then reports the click to the analytics helper. handleClick dismisses the dialog
 * and calls shareToWeibo with the bean, the activity and the caller's ShareCallback, which this
 * listener keeps as well. shareToWeibo acts only when a valid Weibo token is stored.
 */
package com.calsazo.calsazo.util;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ShareBean;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.widget.PublishShareDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WeiboClickListener implements View.OnClickListener {
    /**
     * Static description of onClick's execution, built once in the static block and shared by
     * every join point.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final CommonShareUtil shareUtil;
    final PublishShareDialog dialog;
    final ShareBean shareBean;
    final BaseActivity activity;
    /**
     * Kept so the caller's callback reaches shareToWeibo.
     */
    final CommonShareUtil.ShareCallback callback;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        joinPointStaticPart = (factory = new Factory("CommonShareUtil.java", WeiboClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.util.CommonShareUtil$5", "android.view.View", "v", "",
                "void"), 199);
    }

    WeiboClickListener(CommonShareUtil shareUtil, PublishShareDialog dialog, ShareBean shareBean, BaseActivity activity, CommonShareUtil.ShareCallback callback) {
        this.shareUtil = shareUtil;
        this.dialog = dialog;
        this.shareBean = shareBean;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // A new join point for each click, carrying this listener and the clicked view.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            cn.leo.click.d clickHandler = cn.leo.click.d.d();
            // Packed as self, view, join point, the same order as handleClick's parameters.
            Object[] args = {this, view, joinPoint};
            clickHandler.a(new ShareSheetWechatInvoker(args).linkClosureAndJoinPoint(69648));
            // Runs only if the click handler returns without throwing.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    // Actual click body, invoked through the click aspect
    static final void handleClick(WeiboClickListener self, View view, JoinPoint joinPoint) {
        // The dialog is dismissed before the share starts; a null dialog is skipped.
        if(self.dialog != null) {
            self.dialog.dismiss();
        }
        // Calls the package-private shareToWeibo directly, with no bridge method needed.
        self.shareUtil.shareToWeibo(self.shareBean, self.activity, self.callback);
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
     * declared return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
