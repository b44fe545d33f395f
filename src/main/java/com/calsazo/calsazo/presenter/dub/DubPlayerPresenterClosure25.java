/*
 * Handles a click by calling the presenter's backPressed. onClick builds an AspectJ join point
 * from the static descriptor and passes this listener, the view and the join point to a click
 * closure. It then records the click for Sensors analytics, and onClickBody holds the one call
 * that does the work.
 */
package com.calsazo.calsazo.presenter.dub;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DubPlayerPresenterClosure25 implements View.OnClickListener {
    /**
     * Static join-point descriptor, created once when the class loads.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final DubPlayerPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DubPlayerPresenter.java", DubPlayerPresenterClosure25.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.dub.DubPlayerPresenter$9", "android.view.View", "v", "", "void"), 597);
    }

    DubPlayerPresenterClosure25(DubPlayerPresenter dubPlayerPresenter) {
        this.presenter = dubPlayerPresenter;
    }

    /**
     * Receives the listener, view and join point that onClick packs, and only the listener's
     * presenter is used.
     */
    static final void onClickBody(DubPlayerPresenterClosure25 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        listener.presenter.backPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
            // Tracking runs after the click closure returns, and a throwable is rethrown unchanged
            // without tracking.
            cn.leo.click.d.d().a(new DubPlayerClick25Closure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
