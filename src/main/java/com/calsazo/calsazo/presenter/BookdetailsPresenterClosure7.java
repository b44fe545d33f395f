/*
 * Click listener that takes the book details presenter out of its Lebo state. onClick wraps the
 * click in an AspectJ join point and passes the listener, view and join point, packed in an array,
 * to a click aspect through a closure, then records the click with Sensors. handleExitLeboClick
 * holds the action itself: a single exitLeboState(true) call on the presenter. Any throwable from
 * that path is rethrown unchanged.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookdetailsPresenterClosure7 implements View.OnClickListener {
    /**
     * Filled once by the static initializer and reused as the static part of every click's join
     * point.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final BookdetailsPresenter presenter;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BookdetailsPresenter.java", BookdetailsPresenterClosure7.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.BookdetailsPresenter$15", "android.view.View", "view", "", "void"), 1711);
    }

    BookdetailsPresenterClosure7(BookdetailsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view and join point are accepted to match the closure's argument array but are not read;
     * only the presenter is used.
     */
    static final void handleExitLeboClick(BookdetailsPresenterClosure7 listener, View view, JoinPoint point) {
        listener.presenter.exitLeboState(true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d clickTrackAspect = cn.leo.click.d.d();
            Object[] objArr = new Object[]{this, view, point};
            // the click handler runs through the click aspect
            clickTrackAspect.a(new ExitLeboClickClosure(objArr).linkClosureAndJoinPoint(69648));
            // Tracking happens after the aspect call returns, so it is skipped when that call
            // throws.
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
