/*
 * Holds click handling for a DubPreVideoPresenter: its action closes cancelConfirm, saves a stat
 * event, then uploads audio. onClick builds a join point from the static clickJoinPoint and packs
 * listener, view and join point into a DubPreVideoPresenter9Closure passed to d.d().a. It then
 * reports the click to the Sensors Data SDK.
 */
package com.calsazo.calsazo.presenter.dub;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import cn.leo.click.d;

class DubPreVideoPresenterClosure9 implements View.OnClickListener {
    final  DubPreVideoPresenter presenter;

    DubPreVideoPresenterClosure9(DubPreVideoPresenter presenter ){
        this.presenter = presenter;

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Tracking runs only if the closure call returns; any throwable from these steps leaves
        // unchanged through sneakyThrow.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            d.d().a(new DubPreVideoPresenter9Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Click action itself; run through the closure handed to the click aspect.
    static final void dismissAndUpload(DubPreVideoPresenterClosure9 listener, View v, JoinPoint joinPoint) {
        // Steps run in this order, so a throw from dismiss skips both the stat save and the
        // upload.
        listener.presenter.cancelConfirm.dismiss();
        listener.presenter.saveStatEvent();
        listener.presenter.uploadAudio();
    }

    
    
    private static void ajc$preClinit() {
       Factory factory = new Factory("DubPreVideoPresenter.java", DubPreVideoPresenterClosure9.class);
        
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.dub.DubPreVideoPresenter$2", "android.view.View", "v", "", "void"), 237);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

     /**
      * Static initializers run in text order, so this null is set first and the static block below
      * then fills it; moving that block above this line would let the null overwrite the built
      * part.
      */
     private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        ajc$preClinit();
    }

}
