/*
 * Click handler for the audio area in the my-poem row. It passes the current recording's audio URL
 * and the bean to the adapter's PoemActionListener. onClick builds an AspectJ join point, packs
 * the listener, view and join point into a ReadListClickInvoker2, and hands it to cn.leo.click.d.
 * It then reports the click to SensorsDataAutoTrackHelper.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PoemReadListClickListener2 implements View.OnClickListener {

    /**
     * Built once in the static initializer and reused for every click, so it is never null when
     * onClick runs.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final PoemReadListAdapter adapter;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory;
        // The static part describes a method-execution join point for a one-argument void onClick
        // method that takes a View named v.
        clickJoinPoint = (factory = new Factory("PoemReadListAdapter.java", PoemReadListClickListener2.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemReadListAdapter$2", "android.view.View", "v",
                "", "void"), 161);
    }

    PoemReadListClickListener2(PoemReadListAdapter adapter) {
        this.adapter = adapter;
    }

    // Actual click handling, invoked by the click aspect when it proceeds
    static final void onClickBody(PoemReadListClickListener2 listener, View view, JoinPoint joinPoint) {
        // Nothing happens when the audio URL is empty or no PoemActionListener is set. currentPoem
        // must be non-null, which holds because the adapter attaches this listener only in that
        // case.
        if (!StringUtils.isEmpty(listener.adapter.currentPoem.getAudioUrl()) && listener.adapter.poemListener != null) {
            listener.adapter.poemListener.onPoemClick(listener.adapter.currentPoem.getAudioUrl(), listener.adapter.currentPoem);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The args array order, listener then view then join point, matches the parameters of
            // onClickBody.
            clickAspect.a(new ReadListClickInvoker2(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave onClick without being
     * declared. The RuntimeException return type exists only so callers can write throw, because
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
