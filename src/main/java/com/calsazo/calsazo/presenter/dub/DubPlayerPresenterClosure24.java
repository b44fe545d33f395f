/*
 * Handles a click that switches the player to full screen. It first lets the presenter's
 * orientationUtils handle the click, then asks the view's video player to open its full-screen
 * window with the display controller's context. onClick builds an AspectJ join point from the
 * static descriptor, passes this listener, the view and the join point to a click closure, then
 * records the click for Sensors analytics.
 */
package com.calsazo.calsazo.presenter.dub;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DubPlayerPresenterClosure24 implements View.OnClickListener {
    /**
     * Built once in the static initializer, and each click makes its join point from it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;

    final DubPlayerPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DubPlayerPresenter.java", DubPlayerPresenterClosure24.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.dub.DubPlayerPresenter$8", "android.view.View", "v", "", "void"), 589);
    }

    DubPlayerPresenterClosure24(DubPlayerPresenter dubPlayerPresenter) {
        this.presenter = dubPlayerPresenter;
    }

    static final void onClickBody(DubPlayerPresenterClosure24 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Orientation is resolved before the full-screen window opens.
        listener.presenter.orientationUtils.resolveByClick();
        // The context comes from the display controller, while the player itself is reached
        // through the presenter's mView.
        listener.presenter.mView.getVideoPlayer().startWindowFullscreen(listener.presenter.displayController.getContext(), false, true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
            // Tracking follows the closure; a throwable from it is rethrown unchanged and skips
            // the tracking.
            cn.leo.click.d.d().a(new DubPlayerClick24Closure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
