/*
 * Handles a click on a presenter's dialog button and picks the action from the presenter's
 * dialogType and its pending opt code. onClick builds a join point from the static part prepared
 * at class load, passes it with this listener and the view to a click handler, and then reports
 * the click to Sensors analytics. onClick_aroundBody0 reads and resets state it shares with the
 * presenter: dialogType, opt and the tmp fields.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AudioPoemRecyclePresenterClosure8 implements View.OnClickListener {
    /**
     * Set once by the static initializer, before any onClick builds a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AudioPoemRecyclePresenter presenter;

    static {
        preClinit();
    }

    // Builds the static join point describing the onClick execution.
    private static void preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("AudioPoemRecyclePresenter.java", AudioPoemRecyclePresenterClosure8.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioPoemRecyclePresenter$16",
                "android.view.View", "v", "", "void"), 1491);
    }

    AudioPoemRecyclePresenterClosure8(AudioPoemRecyclePresenter presenter) {
        this.presenter = presenter;
    }

    static final void onClick_aroundBody0(AudioPoemRecyclePresenterClosure8 closure, View view, JoinPoint joinPoint) {
        // For dialogType "1", abandAudio runs first and then the action saved in opt. For example,
        // opt 5 calls myReadItemClick only when tmpData is set; otherwise the dialog just closes.
        if (closure.presenter.dialogType.equals("1")) {
            closure.presenter.abandAudio();
            if (closure.presenter.opt == 1) {
                closure.presenter.next(true);
            } else if (closure.presenter.opt == 2) {
                closure.presenter.next(false);
            } else if (closure.presenter.opt == 3) {
                closure.presenter.showShareWindow();
            } else if (closure.presenter.opt == 4) {
                closure.presenter.checkStatus();
            } else if (closure.presenter.opt == 5) {
                if (closure.presenter.tmpData != null) {
                    closure.presenter.myReadItemClick(closure.presenter.tmpUrl1, closure.presenter.tmpData);
                }
            } else if (closure.presenter.opt == 6 && closure.presenter.tmpData2 != null) {
                closure.presenter.readItemClick(closure.presenter.tmpUrl2, closure.presenter.tmpData2, closure.presenter.tmpPosition);
            }
            closure.presenter.closeDialog();
            // opt still holds the pending value here, so hideDialogs runs only when no action was
            // queued. Resetting opt to 0 afterwards keeps a later click from repeating the action.
            if (closure.presenter.opt == 0) {
                closure.presenter.displayController.hideDialogs();
            }
            closure.presenter.opt = 0;
        } else if (closure.presenter.dialogType.equals("2")) {
            closure.presenter.showShareWindow();
        } else if (closure.presenter.dialogType.equals("3")) {
            closure.presenter.closeDialog();
            closure.presenter.startRecordAndPermission();
        }
    }

    // The click is routed through the click aspect, which runs onClick_aroundBody0.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            cn.leo.click.d clickHandler = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickHandler.a(new ConfirmClickAjcClosure(args).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the handler returns. If the handler throws, the click is
            // not tracked and the throwable is rethrown.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throw compiles without a throws clause. The declared
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
