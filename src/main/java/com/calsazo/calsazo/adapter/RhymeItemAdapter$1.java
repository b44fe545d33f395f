/*
 * Click listener for one rhyme word image. onClick wraps the click in an AspectJ join point and a
 * RhymeItemClickInvoker closure, whose advice reports the stored position to the adapter's item
 * click listener.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RhymeItemAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final RhymeItemAdapter adapter;
    /**
     * Fixed when onBindViewHolder creates the listener, so a click reports this index rather than
     * the holder's current one.
     */
    final int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("QuestionSelectWordAdapter.java", RhymeItemAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.QuestionSelectWordAdapter$1", "android.view.View", "v", "", "void"), 82);
    }

    RhymeItemAdapter$1(RhymeItemAdapter rhymeItemAdapter, int position) {
        this.adapter = rhymeItemAdapter;
        this.position = position;
    }

    static final void onItemClickAdvice(RhymeItemAdapter$1 listener, View view, JoinPoint joinPoint) {
        // Nothing happens when no listener has been set through setOnItemClickListener.
        if (listener.adapter.itemClickListener != null) {
            listener.adapter.itemClickListener.onItemClick(listener.position);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The listener is both this and target, and the view is the single argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            // The array order must match the indexes RhymeItemClickInvoker casts: listener, view,
            // join point.
            cn.leo.click.d.d().a(new RhymeItemClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
