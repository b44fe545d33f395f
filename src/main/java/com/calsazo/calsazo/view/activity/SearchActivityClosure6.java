/*
 * Handles a click that closes a MaterialDialog held for SearchActivity. Each click is packed into
 * an AspectJ join point and handed to ClickTracker.aroundClick through a
 * SearchActivityClosure6ClickInvoker, whose action is dismissDialog. After that call returns, the
 * click is reported to SensorsDataAutoTrackHelper.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import cn.leo.click.ClickTracker;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchActivityClosure6 implements View.OnClickListener {
    /**
     * Shared by every instance and filled once by the static block, so it is set before any
     * onClick can run.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final SearchActivity searchActivity;
    final com.afollestad.materialdialogs.MaterialDialog dialog;

    // Builds the static join point describing onClick for the click aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchActivity.java", SearchActivityClosure6.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.SearchActivity$6", "android.view.View", "v", "", "void"), 716);
    }

    SearchActivityClosure6(SearchActivity searchActivity, com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.searchActivity = searchActivity;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        try {
            // The listener itself serves as both the executing object and the target, with the
            // clicked view as the sole argument.
            final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The click aspect decides whether dismissDialog actually runs.
            ClickTracker.getInstance().aroundClick((new SearchActivityClosure6ClickInvoker(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original Throwable unchanged, checked ones included, so the
            // trackViewOnClick call below is skipped whenever the aspect or the action fails.
            throw sneakyThrow(throwable);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    static final void dismissDialog(SearchActivityClosure6 closure, View view, JoinPoint joinPoint) {
        closure.dialog.dismiss();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        initJoinPoints();
    }
}
