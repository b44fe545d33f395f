/*
 * Handles a share button whose click closes the DailyPosterPresenter's dialog and then calls its
 * wbShare method. onClick builds a join point, wraps it with the listener and view in a
 * WbShareClickInvoker, passes that to ClickTracker's around advice, and then reports the click to
 * Sensors analytics. performClick is reached only when the advice runs the closure.
 */
package com.calsazo.calsazo.presenter.calendar;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import cn.leo.click.ClickTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DailyPosterPresenterClosure2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DailyPosterPresenter presenter;

    // Builds the static join point part describing onClick.
    private static void initStaticPart() {
        Factory factory = new Factory("DailyPosterPresenter.java", DailyPosterPresenterClosure2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.calendar.DailyPosterPresenter$10", "android.view.View", "v", "", "void"), 525);
    }

    static {
        initStaticPart();
    }

    DailyPosterPresenterClosure2(DailyPosterPresenter dailyPosterPresenter) {
        this.presenter = dailyPosterPresenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickTracker.getInstance().aroundClick(new WbShareClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Lets a checked throwable from the advice leave onClick unchanged, since the
            // OnClickListener signature cannot declare it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * No install check is made on this path, unlike the WeChat and QQ handlers; the dialog is
     * closed before wbShare starts.
     */
    static final void performClick(DailyPosterPresenterClosure2 clickListener, View v, JoinPoint joinPoint) {
        clickListener.presenter.closeDialog();
        clickListener.presenter.wbShare();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
