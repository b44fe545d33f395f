/*
 * Holds click handling for a DubRecordEditorPresenter whose action asks the presenter to try
 * downloading the video and audio resources. onClick builds a join point from the class-wide
 * clickJoinPoint and wraps listener, view and join point into a DubRecordEditorPresenter13Closure
 * for d.d().a. It then reports the click through SensorsDataAutoTrackHelper.
 */
package com.calsazo.calsazo.presenter.dub;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import cn.leo.click.d;

class DubRecordEditorPresenterClosure13 implements View.OnClickListener {
    final  DubRecordEditorPresenter presenter;

    DubRecordEditorPresenterClosure13(DubRecordEditorPresenter presenter ){
        this.presenter = presenter;

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The array order is listener, view, join point, matching the parameter order of
            // downloadVideoAndAudioRes.
            d.d().a(new DubRecordEditorPresenter13Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Click action itself; run through the closure handed to the click aspect.
    static final void downloadVideoAndAudioRes(DubRecordEditorPresenterClosure13 listener, View v, JoinPoint joinPoint) {

        listener.presenter.tryToDownloadVideoAndAudioRes();

    }




    private static void ajc$preClinit() {
        Factory factory = new Factory("DubRecordEditorPresenter.java", DubRecordEditorPresenterClosure13.class);

        // Runs once at class load through the static block, so every onClick reuses the same
        // static part.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.dub.DubRecordEditorPresenter$9", "android.view.View", "v", "", "void"), 781);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is, without
        // wrapping.
        throw (T) thrown;
    }

     private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        ajc$preClinit();
    }

}
