/*
 * Handles taps on a line's record button: onClick passes this listener, the tapped view and a join
 * point to the click aspect and then reports the tap to analytics, while onClickBody holds the
 * action itself. That action runs only for the selected line and gives the listener that row's
 * progress bar and play button. The static part that onClick needs is built once, when the class
 * loads.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DubRecordEditorAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final int position;
    /**
     * Kept so the action can hand this row's progressBar and rtvPlay views to the listener.
     */
    final DubRecordEditorAdapter.ItemHolder holder;
    final DubRecordEditorAdapter adapter;

    DubRecordEditorAdapter$1(DubRecordEditorAdapter adapter, int position, DubRecordEditorAdapter.ItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The join point pairs the static part with this listener and the tapped view; it is
            // packed into args next to them, in the same order that onClickBody takes them.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new DubRecordEditorClickInvoker1(args).linkClosureAndJoinPoint(69648));
            // Runs only after the aspect call returns normally.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(DubRecordEditorAdapter$1 self, View v, JoinPoint joinPoint) {
        // The position is fixed when the row is bound, so a tap counts only while that row is
        // still the selected one; with no listener set, the tap does nothing.
        if (self.position == self.adapter.selectedPosition && self.adapter.listener != null) {
            self.adapter.listener.onRecordClick(self.position, self.holder.progressBar, self.holder.rtvPlay);
        }

    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable leaves unwrapped even though onClick
     * declares none; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // A static initializer runs before any instance can exist, so onClickStaticPart is already
        // set when onClick first uses it.
        init();
    }

    private static void init() {
        Factory factory = new Factory("DubRecordEditorAdapter.java", DubRecordEditorAdapter$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.DubRecordEditorAdapter$1", "android.view.View", "v", "", "void"), 127);
    }
}
