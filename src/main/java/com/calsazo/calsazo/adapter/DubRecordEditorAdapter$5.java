/*
 * Handles taps on a line's play button. The listener gets onRecordPlayClick with the row position
 * and the bound bean's audio URL, but only while that row is the selected one. The adapter also
 * disables this button on other rows and hides it when no recording path is stored for the row.
 * onClick wraps the tap in a join point for the click aspect and then reports it to analytics.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.dub.DubRecordEditorBean.LinesListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DubRecordEditorAdapter$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final int position;
    /**
     * The bean is captured at bind time; its audio URL is read only when the button is tapped.
     */
    final LinesListBean bean;
    final DubRecordEditorAdapter adapter;

    DubRecordEditorAdapter$5(DubRecordEditorAdapter adapter, int position, LinesListBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The join point joins the static part with this listener and the tapped view before
            // they go to the aspect.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new DubRecordEditorClickInvoker5(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Rethrows any throwable unchecked, since onClick cannot declare checked ones.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(DubRecordEditorAdapter$5 self, View v, JoinPoint joinPoint) {
        // The position check repeats the enabled state the adapter sets, so a stale listener on a
        // row that has lost selection still does nothing.
        if (self.position == self.adapter.selectedPosition && self.adapter.listener != null) {
            self.adapter.listener.onRecordPlayClick(self.position, self.bean.getAudioUrl());
        }

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable escape without wrapping.
        throw (T) thrown;
    }

    static {
        // Class loading runs this before any instance exists, so onClickStaticPart is ready for
        // the first tap.
        init();
    }

    private static void init() {
        Factory factory = new Factory("DubRecordEditorAdapter.java", DubRecordEditorAdapter$5.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.DubRecordEditorAdapter$5", "android.view.View", "v", "", "void"), 162);
    }
}
