/*
 * Holds click handling for a DubRecordEditorPresenter whose action dismisses cancelConfirm and
 * then closes the presenter with true. onClick builds a join point from the static clickJoinPoint,
 * passes a DubRecordEditorPresenter4Closure carrying listener, view and join point to d.d().a, and
 * then tracks the click through the Sensors Data helper.
 */
package com.calsazo.calsazo.presenter.dub;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import cn.leo.click.d;

class DubRecordEditorPresenterClosure4 implements View.OnClickListener {
    final  DubRecordEditorPresenter presenter;

    DubRecordEditorPresenterClosure4(DubRecordEditorPresenter presenter ){
        this.presenter = presenter;

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The join point records this listener as both this and target, with the clicked view
            // as its one argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            d.d().a(new DubRecordEditorPresenter4Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Click action itself; run through the closure handed to the click aspect.
    static final void dismissCancelAndClose(DubRecordEditorPresenterClosure4 listener, View v, JoinPoint joinPoint) {
        // Dismissal comes first; if it throws, close(true) is skipped.
        listener.presenter.cancelConfirm.dismiss();
        listener.presenter.close(true);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DubRecordEditorPresenter.java", DubRecordEditorPresenterClosure4.class);

        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.dub.DubRecordEditorPresenter$12", "android.view.View", "v", "", "void"), 793);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type lets callers write throw sneakyThrow(...), marking the path as ending,
        // while the erased cast rethrows the original throwable.
        throw (T) thrown;
    }

    /**
     * Static initializers run in text order, so the static block below must follow this null
     * assignment, or the built part would be overwritten.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        ajc$preClinit();
    }

}
