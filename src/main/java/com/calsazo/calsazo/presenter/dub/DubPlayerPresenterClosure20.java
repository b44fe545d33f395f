/*
 * Handles a click that ends the presenter's loading state and then hides the display controller's
 * dialogs. onClick builds an AspectJ join point from the static descriptor and passes this
 * listener, the view and the join point to a click closure. It then records the click for Sensors
 * analytics, and onClickBody holds the work.
 */
package com.calsazo.calsazo.presenter.dub;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DubPlayerPresenterClosure20 implements View.OnClickListener {
    /**
     * Join-point descriptor shared by all clicks, set once in the static initializer.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;

    final DubPlayerPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DubPlayerPresenter.java", DubPlayerPresenterClosure20.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.dub.DubPlayerPresenter$4", "android.view.View", "v", "", "void"), 315);
    }

    DubPlayerPresenterClosure20(DubPlayerPresenter dubPlayerPresenter) {
        this.presenter = dubPlayerPresenter;
    }

    /**
     * Receives the listener, view and join point that onClick packs, and only the listener's
     * presenter is used.
     */
    static final void onClickBody(DubPlayerPresenterClosure20 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // The presenter's loading is closed before the controller hides its dialogs.
        listener.presenter.closeLoading();
        listener.presenter.displayController.hideDialogs();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
            // If the closure throws, tracking is skipped and the throwable is rethrown as is.
            cn.leo.click.d.d().a(new DubPlayerClick20Closure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the click aspect's undeclared throwable unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
