/*
 * Handles a click in the StorySpeakPresenter dialog. onClick wraps the click in an AspectJ join
 * point and passes this listener, the view and that join point to cn.leo.click.d through
 * StorySpeakPresenter6Proceed. It then reports the click to Sensors Data analytics. The dialog
 * logic sits in handleDialogClick, which reads dialogType and opt from the shared presenter.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StorySpeakPresenterClosure6 implements View.OnClickListener {
    /**
     * Built once in the static initializer; each onClick creates its runtime join point from this
     * static part.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final StorySpeakPresenter presenter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("StorySpeakPresenter.java", StorySpeakPresenterClosure6.class);
        // Describes the public onClick(View v) returning void as a method-execution join point.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.StorySpeakPresenter$6", "android.view.View", "v", "", "void"), 344);
    }

    StorySpeakPresenterClosure6(StorySpeakPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Type "1" drops the audio and closes the dialog. Then opt 0 hides the dialogs, opt 1 starts
     * recordPlay, and any other opt does nothing more. Type "2" closes the dialog and then starts
     * recording. Any other type does nothing. dialogType must be non-null, because equals is
     * called on it.
     */
    static final void handleDialogClick(StorySpeakPresenterClosure6 listener, View v, JoinPoint joinPoint) {
        if (listener.presenter.dialogType.equals("1")) {
            listener.presenter.abandAudio();
            listener.presenter.closeDialog();
            if (listener.presenter.opt == 0) {
                listener.presenter.displayController.hideDialogs();
            } else if (listener.presenter.opt == 1) {
                listener.presenter.recordPlay();
            }
            return;
        }
        if (listener.presenter.dialogType.equals("2")) {
            listener.presenter.closeDialog();
            listener.presenter.startRecordAndPermission();
        }
    }

    // Runs the click through the click aspect, then reports it to analytics.
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new StorySpeakPresenter6Proceed(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            // A throwable from anywhere in the chain, checked or not, propagates unchanged, and in
            // that case the analytics call is skipped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so nothing is wrapped and the original throwable reaches the
        // caller as is.
        throw (T) thrown;
    }
}
