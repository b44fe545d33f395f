/*
 * Click handler on a PublishShareLandDialog that closes the dialog and calls the static
 * CommonShareUtil.shareToWeChat with the WeChat Moments scene. onClick wraps itself, the clicked
 * view and a join point into a ShareOptionSecondInvoker. It hands that wrapper to the click
 * aspect, and only after that returns does it record the click with Sensors Data.
 */
package com.calsazo.calsazo.util;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.calsazo.calsazo.model.bean.ShareBean;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.widget.PublishShareLandDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Land-dialog click handler that closes the dialog and shares to WeChat Moments.
 */
@SuppressWarnings("ALL")
class ShareOptionSecondClickListener implements View.OnClickListener {
    final CommonShareUtil shareUtil;
    final PublishShareLandDialog dialog;
    final ShareBean shareBean;
    final BaseActivity activity;
    /**
     * Filled once in the static initializer so that every click reuses the same static part.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CommonShareUtil.java", ShareOptionSecondClickListener.class);
        // Describes the execution of a public void onClick(View v) on CommonShareUtil$10 in
        // CommonShareUtil.java.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.util.CommonShareUtil$10", "android.view.View", "v", "", "void"), 352);
    }

    ShareOptionSecondClickListener(CommonShareUtil shareUtil, PublishShareLandDialog dialog, ShareBean shareBean, BaseActivity activity) {
        this.shareUtil = shareUtil;
        this.dialog = dialog;
        this.shareBean = shareBean;
        this.activity = activity;
    }

    // Click body, run once the click aspect lets the click through.
    static final void handleClick(ShareOptionSecondClickListener listener, View view, JoinPoint clickJoinPoint) {
        // A null dialog only skips the dismiss; the Moments share still runs.
        if (listener.dialog != null) {
            listener.dialog.dismiss();
        }
        // The first-option listener passes WXSceneSession.
        CommonShareUtil.shareToWeChat(listener.shareUtil, listener.shareBean, SendMessageToWX.Req.WXSceneTimeline, listener.activity);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d aspect = cn.leo.click.d.d();
            // ShareOptionSecondInvoker.run casts state[0], state[1] and state[2] in exactly this
            // order.
            Object[] args = new Object[]{this, view, makeJP};
            aspect.a(new ShareOptionSecondInvoker(args).linkClosureAndJoinPoint(69648));
            // This runs only when aspect.a completes normally.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // The throwable caught here is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
