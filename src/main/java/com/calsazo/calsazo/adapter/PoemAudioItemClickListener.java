/*
 * Handles taps on the share area of a PoemAudioListAdapter2 row. Each tap is wrapped in a join
 * point and a PoemAudioItemClickClosure and passed to AspectJ around advice. When the closure
 * runs, onClickBody reports the bound poem's id to the adapter's OnPoemItemClickListener. The
 * click is then reported to the Sensors Data tracker.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.Poem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PoemAudioItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final PoemAudioListAdapter2 adapter;
    final Poem poem;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PoemAudioListBehaviorAdapter1.java", PoemAudioItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemAudioListBehaviorAdapter1$1",
                        "android.view.View", "v", "", "void"), 183);
    }

    PoemAudioItemClickListener(PoemAudioListAdapter2 adapter, Poem poem) {
        this.adapter = adapter;
        this.poem = poem;
    }

    static final void onClickBody(PoemAudioItemClickListener listener, View v, JoinPoint joinPoint) {
        // The adapter's listener is read at click time, so one set after binding still gets the
        // tap. With none set, the tap does nothing.
        if (listener.adapter.clickListener != null) {
            listener.adapter.clickListener.onPoemItemClick(listener.poem.getPoemId());
        }
    }

    // the click body runs through the click aspect, which may skip repeated clicks
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The static part made in the class initializer is combined with this listener and the
            // tapped view to form the join point the advice sees.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] state = {this, v, joinPoint};
            clickAspect.a(new PoemAudioItemClickClosure(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            // Checked or unchecked, the Throwable is rethrown as is, so the tracking call is
            // skipped when the advice throws.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // An unchecked cast on an erased type variable; the method always throws and never returns
        // its RuntimeException.
        throw (T) thrown;
    }
}
