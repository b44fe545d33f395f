/*
 * Handles taps on the more label of ParentClassAdapter's topic book row. onClick hands the click
 * aspect a MoreTopicBooksClickInvoker that holds itself, the view and an AspectJ join point, then
 * reports the click through SensorsDataAutoTrackHelper. The aspect is what later calls
 * handleClick, which works through the adapter's presenter.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MoreTopicBooksClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    final ParentClassAdapter outer;
    private static void initJoinPointParts() {
        Factory factory = new Factory("ParentClassAdapter.java", MoreTopicBooksClickListener.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ParentClassAdapter$3", "android.view.View", "v", "", "void"), 154);
    }

    static {
        // Fills onClickPart at class load, before any onClick needs it.
        initJoinPointParts();
    }

    MoreTopicBooksClickListener(ParentClassAdapter parentClassAdapter) {
        this.outer = parentClassAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
            // handleClick runs through the cn.leo.click aspect
            cn.leo.click.d tracker = cn.leo.click.d.d();tracker.a(new MoreTopicBooksClickInvoker(new Object[]{this, view ,point}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any Throwable from the join point, the aspect or the tracker is rethrown unchanged,
            // checked ones included, through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(MoreTopicBooksClickListener moreTopicBooksClickListener, View view, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(moreTopicBooksClickListener.outer.presenter.getContext())) {
            moreTopicBooksClickListener.outer.presenter.showNetworkError();
        }
    }

    /**
     * The cast to T is unchecked, so the original object is thrown whatever its type; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
