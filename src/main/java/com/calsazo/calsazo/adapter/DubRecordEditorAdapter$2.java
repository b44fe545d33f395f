/*
 * Handles a tap anywhere on a line's row by passing the row's position to the listener's
 * onItemClick. Unlike the record and play handlers, it does not check the selected position, so
 * any row, selected or not, reports the tap. onClick builds the join point, passes it with this
 * listener and the view to the click aspect, and then reports the tap to analytics.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DubRecordEditorAdapter$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Captured when the row is bound; later moves or inserts do not update it.
     */
    final int position;
    final DubRecordEditorAdapter adapter;

    DubRecordEditorAdapter$2(DubRecordEditorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            // The analytics report is skipped if the aspect call throws.
            clickAspect.a(new DubRecordEditorClickInvoker2(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows checked throwables without wrapping them, which onClick could
            // not otherwise declare.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(DubRecordEditorAdapter$2 self, View v, JoinPoint joinPoint) {
        // A missing listener makes the tap a no-op instead of a NullPointerException.
        if (self.adapter.listener != null) {
            self.adapter.listener.onItemClick(self.position);
        }

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // This runs at class load, so the static part exists before the first tap.
        init();
    }

    private static void init() {
        Factory factory = new Factory("DubRecordEditorAdapter.java", DubRecordEditorAdapter$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.DubRecordEditorAdapter$2", "android.view.View", "v", "", "void"), 136);
    }
}
