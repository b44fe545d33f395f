/*
 * Handles taps on a line's character name. It sends the same onRolePlayClick call as the sound
 * icon, with the row position and the bound bean's audio URL, so the two views behave alike. Every
 * row reacts, selected or not. onClick builds a join point from the static part made at class
 * load, passes it with this listener and the view to the click aspect, and then reports the tap to
 * analytics.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.dub.DubRecordEditorBean.LinesListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DubRecordEditorAdapter$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final int position;
    /**
     * This is the same bean instance that the adapter's lines list holds for this row at bind
     * time.
     */
    final LinesListBean bean;
    final DubRecordEditorAdapter adapter;

    DubRecordEditorAdapter$4(DubRecordEditorAdapter adapter, int position, LinesListBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The static part must already be set; the static initializer below guarantees that.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new DubRecordEditorClickInvoker4(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Checked throwables from the aspect or analytics calls pass through unchanged.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(DubRecordEditorAdapter$4 self, View v, JoinPoint joinPoint) {
        // If no listener is registered, the tap has no effect.
        if (self.adapter.listener != null) {
            self.adapter.listener.onRolePlayClick(self.position, self.bean.getAudioUrl());
        }

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the throwable is rethrown as-is and the
        // declared return value is never produced.
        throw (T) thrown;
    }

    static {
        // Running init here means onClickStaticPart is set once per class load.
        init();
    }

    private static void init() {
        Factory factory = new Factory("DubRecordEditorAdapter.java", DubRecordEditorAdapter$4.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.DubRecordEditorAdapter$4", "android.view.View", "v", "", "void"), 153);
    }
}
