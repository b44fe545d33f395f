/*
 * Holds click handling for a DubRecordEditorPresenter whose action only dismisses its
 * cancelConfirm dialog. onClick creates a join point from the static clickJoinPoint and gives
 * d.d().a a DubRecordEditorPresenter3Closure built from listener, view and join point. After that
 * call returns, the click is reported to the Sensors Data SDK.
 */
package com.calsazo.calsazo.presenter.dub;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import cn.leo.click.d;

class DubRecordEditorPresenterClosure3 implements View.OnClickListener {
    /**
     * The presenter whose cancelConfirm dialog the action reaches; set once in the constructor.
     */
    final  DubRecordEditorPresenter presenter;

    DubRecordEditorPresenterClosure3(DubRecordEditorPresenter presenter ){
        this.presenter = presenter;

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            d.d().a(new DubRecordEditorPresenter3Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            // Reached only if the closure call returns normally; a throw skips tracking and is
            // rethrown by the catch below.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Click action itself; run through the closure handed to the click aspect.
    static final void dismissCancelConfirm(DubRecordEditorPresenterClosure3 listener, View v, JoinPoint joinPoint) {
        listener.presenter.cancelConfirm.dismiss();
    }




    private static void ajc$preClinit() {
        Factory factory = new Factory("DubRecordEditorPresenter.java", DubRecordEditorPresenterClosure3.class);

        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.dub.DubRecordEditorPresenter$11", "android.view.View", "v", "", "void"), 800);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static initializers run in text order, so this null comes first and the static block below
     * then replaces it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        ajc$preClinit();
    }

}
