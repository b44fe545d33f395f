/*
 * Handles the resubmit button of the dialog that QuestionHolder.showRetryDialog shows after a
 * failed submission. A click dismisses the dialog and calls submitAll on the holder again with the
 * same activity and the same stored results. onClick builds a join point and packs itself, the
 * view and that join point into a RetryClickClosure for clickAspect.a. handleRetryClick runs only
 * when the closure's run is called, and the click is then recorded with
 * SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package com.calsazo.calsazo.util;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.view.activity.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryDialogClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final QuestionHolder holder;
    final MaterialDialog dialog;
    final BaseActivity activity;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once at class load and builds the static join point for an execution of onClick(View)
     * in QuestionHolder$4, reused by every onClick.
     */
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("QuestionHolder.java", RetryDialogClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.util.QuestionHolder$4", "android.view.View", "v", "",
                "void"), 390);
    }

    RetryDialogClickListener(QuestionHolder questionHolder, MaterialDialog materialDialog,BaseActivity baseActivity) {
        holder = questionHolder;
        dialog = materialDialog;
        activity = baseActivity;
    }

    /**
     * Dismisses before resubmitting, so submitAll's loading dialog, and on another failure a fresh
     * retry dialog, is what stays on screen.
     */
    static final void handleRetryClick(RetryDialogClickListener retryDialogClickListener, View view, JoinPoint joinPoint){
        retryDialogClickListener.dialog.dismiss();
        retryDialogClickListener.holder.submitAll(retryDialogClickListener.activity);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // 经点击防抖切面处理后执行点击逻辑
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // RetryClickClosure.run reads these values back at positions 0, 1 and 2.
            Object[] state = {this, v, joinPoint};
            clickAspect.a(new RetryClickClosure(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws any Throwable without declaring it; the unchecked cast to T escapes the
     * checked-exception rule.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
