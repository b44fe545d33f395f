/*
 * Handles taps on a PoemHorizonAdapter tile by passing them through AspectJ around advice. onClick
 * builds a join point from the static part made once in the class initializer. It packs itself,
 * the view and that join point into a HorizonItemClickClosure and hands the closure to the advice.
 * When the closure runs, onClickBody forwards the poem, name view and position captured at bind
 * time to the adapter's onPoemClick. After the advice returns, the click is reported to the
 * Sensors Data tracker.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.Poem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HorizonItemClickListener implements View.OnClickListener {
    /**
     * Set by the static block during class initialization, so it is in place before any onClick
     * can read it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final PoemHorizonAdapter adapter;
    final Poem poem;
    final PoemHorizonAdapter.HorizonViewHolder holder;
    final int position;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PoemHorizonAdapter.java", HorizonItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemHorizonAdapter$1",
                        "android.view.View", "v", "", "void"), 78);
    }

    HorizonItemClickListener(PoemHorizonAdapter adapter, Poem poem, PoemHorizonAdapter.HorizonViewHolder holder, int position) {
        this.adapter = adapter;
        this.poem = poem;
        this.holder = holder;
        this.position = position;
    }

    /**
     * The view and join point are not used. The position is the one captured when the tile was
     * bound, not a value looked up again at click time.
     */
    static final void onClickBody(HorizonItemClickListener listener, View v, JoinPoint joinPoint) {
        listener.adapter.onPoemClick(listener.poem, listener.holder.nameView, listener.position);
    }

    // the click body runs through the click aspect, which may skip repeated clicks
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] state = {this, v, joinPoint};
            clickAspect.a(new HorizonItemClickClosure(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            // Any Throwable from the advice, checked or not, leaves unchanged and is not wrapped.
            // If the advice throws, the tracking call above is skipped.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
