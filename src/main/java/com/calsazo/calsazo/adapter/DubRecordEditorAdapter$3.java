/*
 * Handles taps on a line's sound icon by giving the listener the row position and the audio URL of
 * the line bean captured at bind time. This is the same call that the character-name handler
 * makes, so both views lead to onRolePlayClick. There is no selection check, so the icon works on
 * every row. onClick wraps the tap in a join point, passes it to the click aspect, then reports it
 * to analytics.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.dub.DubRecordEditorBean.LinesListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DubRecordEditorAdapter$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final int position;
    /**
     * The bean is the object held in the adapter's lines list when the row was bound, so
     * getAudioUrl reads its current value at tap time.
     */
    final LinesListBean bean;
    final DubRecordEditorAdapter adapter;

    DubRecordEditorAdapter$3(DubRecordEditorAdapter adapter, int position, LinesListBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The join point carries the static part built in init together with this listener and
            // the tapped view.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new DubRecordEditorClickInvoker3(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Lets checked throwables escape onClick unwrapped through an unchecked generic cast.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(DubRecordEditorAdapter$3 self, View v, JoinPoint joinPoint) {
        // Without a listener the tap is ignored.
        if (self.adapter.listener != null) {
            self.adapter.listener.onRolePlayClick(self.position, self.bean.getAudioUrl());
        }

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original throwable propagates with its own
        // type.
        throw (T) thrown;
    }

    static {
        // Runs once at class load, before any onClick call can read onClickStaticPart.
        init();
    }

    private static void init() {
        Factory factory = new Factory("DubRecordEditorAdapter.java", DubRecordEditorAdapter$3.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.DubRecordEditorAdapter$3", "android.view.View", "v", "", "void"), 144);
    }
}
