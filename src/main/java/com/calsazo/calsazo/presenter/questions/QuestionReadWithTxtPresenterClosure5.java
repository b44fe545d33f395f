/*
 * A click listener whose effect on the presenter's dialog depends on the presenter's dialogType
 * and opt fields. onClick takes the same path as the fourth closure: it builds a join point from
 * the static part made at class load, passes an invoker with the listener, view and join point to
 * the click handler, then tracks the click. handleDialogClick reads and updates presenter state.
 * For type "1" it stops audio, closes the dialog and then, by opt, either releases the shared
 * QuestionHolder and hides dialogs or resets opt and plays the recording. For type "2" it closes
 * the dialog and starts recording.
 */
package com.calsazo.calsazo.presenter.questions;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.QuestionHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionReadWithTxtPresenterClosure5 implements View.OnClickListener {
    final QuestionReadWithTxtPresenter
            presenter;
    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initStaticPart() {
        Factory
                factory =
                new Factory("QuestionReadWithTxtPresenter.java", QuestionReadWithTxtPresenterClosure5.class);
        onClickStaticPart =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig(
                                "1",
                                "onClick",
                                "com.calsazo.calsazo.presenter.questions.QuestionReadWithTxtPresenter$5",
                                "android.view.View",
                                "v",
                                "",
                                "void"), 726);
    }

    QuestionReadWithTxtPresenterClosure5(QuestionReadWithTxtPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // the click aspect decides whether the click body runs
            cn.leo.click.d.d().a((new ReadTxtClickInvoker5(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648)));
            // Skipped when the handler call throws, since the catch then rethrows.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // click body, invoked through the click aspect
    static final void
    handleDialogClick(QuestionReadWithTxtPresenterClosure5 listener,
                      View v,
                      JoinPoint joinPoint) {
        // A null dialogType throws NullPointerException here. A value other than "1" or "2"
        // changes nothing.
        if (listener.presenter.dialogType.equals("1")) {
            // Audio is abandoned and the dialog closed for every opt value, including values
            // outside 0 to 2.
            listener.presenter.abandAudio();
            listener.presenter.closeDialog();
            if (listener.presenter.opt == 0) {
                // Released before leaving so the shared question holder is cleared before the screen
                // goes away.
                QuestionHolder.getInstance().releaseHolder();
                listener.presenter.displayController.hideDialogs();
            } else if (listener.presenter.opt == 1) {
                // opt is reset before recordPlay. A later type "1" click, with opt unchanged in
                // between, therefore takes the release branch instead of playing again.
                listener.presenter.opt = 0;
                listener.presenter.recordPlay();
            } else if (listener.presenter.opt == 2) {
                // opt 2 repeats the opt 0 steps.
                QuestionHolder.getInstance().releaseHolder();
                listener.presenter.displayController.hideDialogs();
            }
        } else if (listener.presenter.dialogType.equals("2")) {
            listener.presenter.closeDialog();
            // showStopState runs only if displayController still reports a dialog after
            // closeDialog. Recording and permission handling start either way.
            if (listener.presenter.displayController.isDialogShowing())
                listener.presenter.mView.showStopState();
            listener.presenter.startRecordAndPermission();
        }

    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the throwable unchanged; the return type only supports the throw rethrow(...)
        // form.
        throw (T) thrown;
    }

    static {
        // Runs before any onClick can read the static part.
        initStaticPart();
    }

}
