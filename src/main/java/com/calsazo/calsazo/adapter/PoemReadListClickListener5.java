/*
 * Click handler for the audio area of a regular poem row. It keeps the bound bean and its index in
 * the adapter's poems list, and reports the audio URL, the whole list and the index to the
 * adapter's AudioClickListener. onClick wraps the listener, view and a join point into a
 * ReadListClickInvoker5, hands it to cn.leo.click.d, and then records the click with
 * SensorsDataAutoTrackHelper.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.PoemReadBean;
import com.calsazo.calsazo.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PoemReadListClickListener5 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    final PoemReadListAdapter adapter;
    /**
     * The bean bound to the row when the listener was created. A new listener is built on every
     * bind.
     */
    final PoemReadBean bean;
    /**
     * An index into the adapter's poems list, not an adapter position. The adapter passes position
     * minus 2.
     */
    final int position;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory;
        // Describes the execution of a public void onClick method that takes a single View
        // parameter named v.
        clickJoinPoint = (factory = new Factory("PoemReadListAdapter.java", PoemReadListClickListener5.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemReadListAdapter$5", "android.view.View", "v",
                "", "void"), 212);
    }

    PoemReadListClickListener5(PoemReadListAdapter adapter, PoemReadBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    // Actual click handling, invoked by the click aspect when it proceeds
    static final void onClickBody(PoemReadListClickListener5 listener, View view, JoinPoint joinPoint) {
        // Skipped when the bean has no audio URL or no AudioClickListener is set. The shared poems
        // list is passed so the receiver can reach the neighbours of the tapped index.
        if (!StringUtils.isEmpty(listener.bean.getAudioUrl()) && listener.adapter.audioListener != null) {
            listener.adapter.audioListener.onAudioClick(listener.bean.getAudioUrl(), listener.adapter.poems, listener.position);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.aspectOf();
            Object[] args = {this, view, joinPoint};
            // Args are ordered listener, view, join point, matching onClickBody.
            clickAspect.a(new ReadListClickInvoker5(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchecked through a generic cast, and never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
