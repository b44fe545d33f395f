/*
 * Handles the exit button of the dialog that QuestionHolder.showRetryDialog shows after a failed
 * submission. A click dismisses the dialog, releases the holder's session and finishes the
 * activity. onClick does not do this work itself: it builds a join point and packs itself, the
 * view and that join point into an ExitClickClosure. It hands the closure to clickAspect.a, and
 * handleCancelClick runs only when the closure's run is called. The click is then recorded with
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

class ExitDialogClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final QuestionHolder holder;
    final MaterialDialog dialog;
    final BaseActivity activity;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once when the class loads and builds the static join point for an execution of
     * onClick(View) in QuestionHolder$3. onClick reuses it for every join point it creates.
     */
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("QuestionHolder.java", ExitDialogClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.util.QuestionHolder$3", "android.view.View", "v", "",
                "void"), 381);
    }

    ExitDialogClickListener(QuestionHolder questionHolder,MaterialDialog materialDialog,BaseActivity baseActivity) {
        holder = questionHolder;
        dialog = materialDialog;
        activity = baseActivity;
    }

    /**
     * Dismisses first, then calls releaseHolder, which tracks an exit event when answers exist and
     * nothing was submitted, and then finishes the activity.
     */
    static final void handleCancelClick(ExitDialogClickListener exitDialogClickListener,View view, JoinPoint joinPoint){
        exitDialogClickListener.dialog.dismiss();
        exitDialogClickListener.holder.releaseHolder();
        exitDialogClickListener.activity.finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // 经点击防抖切面处理后执行点击逻辑
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // Holds the listener, view and join point in the positions ExitClickClosure.run reads
            // them from: 0, 1 and 2.
            Object[] state = {this, v, joinPoint};
            clickAspect.a(new ExitClickClosure(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it, because the unchecked
     * cast to T escapes the checked-exception rule. The RuntimeException return type only lets
     * callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
