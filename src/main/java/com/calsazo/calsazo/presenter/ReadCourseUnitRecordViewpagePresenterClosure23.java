/*
 * Handles a dialog button click whose action depends on the type string given at construction.
 * Type "1" abandons the audio and closes the dialog, then uses the presenter's opt to choose
 * between hiding the dialogs and restarting record playback. Type "2" closes the dialog and starts
 * recording with the permission check. onClick builds a join point and passes a closure to the
 * click helper, then records the click with Sensors tracking.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReadCourseUnitRecordViewpagePresenterClosure23 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Compared only with "1" and "2"; any other value makes a click do nothing, and it must not be
     * null because equals is called on it.
     */
    final String type;
    final ReadCourseUnitRecordViewpagePresenter presenter;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ReadCourseUnitRecordViewpagePresenter.java", ReadCourseUnitRecordViewpagePresenterClosure23.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ReadCourseUnitRecordViewpagePresenter$8",
                        "android.view.View", "v", "", "void"), 699);
    }

    ReadCourseUnitRecordViewpagePresenterClosure23(final ReadCourseUnitRecordViewpagePresenter presenter, final String type) {
        this.presenter = presenter;
        this.type = type;
    }

    static final void onClickBody(final ReadCourseUnitRecordViewpagePresenterClosure23 closure, final View view, final JoinPoint joinPoint) {
        if (closure.type.equals("1")) {
            closure.presenter.abandAudio();
            closure.presenter.closeDialog();
            // Only opt values 0 and 1 act here; for any other value the click stops after
            // closeDialog.
            if (closure.presenter.opt == 0) {
                closure.presenter.displayController.hideDialogs();
            } else if (closure.presenter.opt == 1) {
                // opt is reset to 0 before recordPlay runs, so recordPlay sees 0, and the next
                // type "1" click takes the hide-dialogs branch unless something sets opt again.
                closure.presenter.opt = 0;
                closure.presenter.recordPlay();
            }
        } else if (closure.type.equals("2")) {
            closure.presenter.closeDialog();
            // The dialog is closed before recording starts.
            closure.presenter.startRecordAndPermission();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        try {
            // The click runs through the click aspect, which invokes onClickBody.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new ReadCourseUnitRecordViewpagePresenterClosure23ClickClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping; the return type lets the call site
     * use throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
