/*
 * Holds click handling for a DubRecordEditorPresenter whose action dismisses the download error
 * dialog and closes the presenter with true. onClick makes a join point from the shared
 * clickJoinPoint and hands a DubRecordEditorPresenter2Closure holding listener, view and join
 * point to d.d().a. It then records the click with the Sensors Data tracking helper.
 */
package com.calsazo.calsazo.presenter.dub;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import cn.leo.click.d;

class DubRecordEditorPresenterClosure2 implements View.OnClickListener {
    final  DubRecordEditorPresenter presenter;

    DubRecordEditorPresenterClosure2(DubRecordEditorPresenter presenter ){
        this.presenter = presenter;

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // clickJoinPoint is already set here, because the static block fills it when the class
            // initializes, before any instance exists.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            d.d().a(new DubRecordEditorPresenter2Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Click action itself; run through the closure handed to the click aspect.
    static final void dismissErrorAndClose(DubRecordEditorPresenterClosure2 listener, View v, JoinPoint joinPoint) {
        // The dialog is dismissed before close(true); a throw from dismiss means close never runs.
        listener.presenter.downloadErrorDialog.dismiss();
        listener.presenter.close(true);
    }




    private static void ajc$preClinit() {
        Factory factory = new Factory("DubRecordEditorPresenter.java", DubRecordEditorPresenterClosure2.class);

        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.dub.DubRecordEditorPresenter$10", "android.view.View", "v", "", "void"), 774);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Left null by this initializer and then set by the static block below, which must stay after
     * this declaration since static initializers run top to bottom.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        ajc$preClinit();
    }

}
