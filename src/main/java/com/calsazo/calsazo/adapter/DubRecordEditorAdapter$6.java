/*
 * Handles taps on the submit button in the list's last row by calling the listener's onSubmit. It
 * makes no record check of its own; the adapter enables the button only when every line has a
 * recording, and a disabled view delivers no clicks. onClick passes a join point, this listener
 * and the view to the click aspect, then reports the tap to analytics.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DubRecordEditorAdapter$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The adapter is the only state kept, because submitting needs no row data.
     */
    final DubRecordEditorAdapter adapter;

    DubRecordEditorAdapter$6(DubRecordEditorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // Uses the static part prepared in init, which has run by the time any instance
            // exists.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new DubRecordEditorClickInvoker6(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Checked throwables leave onClick without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(DubRecordEditorAdapter$6 self, View v, JoinPoint joinPoint) {
        // Without a listener, the submit tap is dropped.
        if (self.adapter.listener != null) {
            self.adapter.listener.onSubmit();
        }

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the throwable is rethrown with its own type.
        throw (T) thrown;
    }

    static {
        // Builds onClickStaticPart once, at class load.
        init();
    }

    private static void init() {
        Factory factory = new Factory("DubRecordEditorAdapter.java", DubRecordEditorAdapter$6.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.DubRecordEditorAdapter$6", "android.view.View", "v", "", "void"), 186);
    }
}
