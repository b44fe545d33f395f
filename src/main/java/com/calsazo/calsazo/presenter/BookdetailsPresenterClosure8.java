/*
 * Click listener that returns the video player from full-screen to its normal window. onClick
 * wraps the click in an AspectJ join point and passes the listener, view and join point, packed in
 * an array, to a click aspect through a closure, then records the click with Sensors.
 * handleBackFromFullscreen holds the action: it calls GSYVideoManager.backFromWindowFull with the
 * presenter's activity. Any throwable is rethrown unchanged through a generic helper.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookdetailsPresenterClosure8 implements View.OnClickListener {
    /**
     * Built once in the static initializer. Each click combines it with this listener and the
     * clicked view.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final BookdetailsPresenter presenter;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BookdetailsPresenter.java", BookdetailsPresenterClosure8.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.BookdetailsPresenter$16", "android.view.View", "view", "", "void"), 1722);
    }

    BookdetailsPresenterClosure8(BookdetailsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Uses the presenter's base activity, not the clicked view, as the argument to
     * GSYVideoManager.
     */
    static final void handleBackFromFullscreen(BookdetailsPresenterClosure8 listener, View view, JoinPoint point) {
        GSYVideoManager.backFromWindowFull(listener.presenter.displayController.getBaseActivity());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d clickTrackAspect = cn.leo.click.d.d();
            Object[] objArr = new Object[]{this, view, point};
            // the click handler runs through the click aspect
            clickTrackAspect.a(new BackFromFullClickClosure(objArr).linkClosureAndJoinPoint(69648));
            // Reached only when the aspect call returns normally. An exception skips tracking and
            // goes to rethrow.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
