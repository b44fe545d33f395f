/*
 * A click listener that closes the presenter's dialog. onClick builds an AspectJ join point from a
 * static part that the static initializer prepares once. It hands the click handler an invoker
 * holding this listener, the view and that join point, then reports the click to Sensors Data
 * analytics. closeDialogOnClick acts only on the presenter captured at construction.
 */
package com.calsazo.calsazo.presenter.questions;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionReadWithTxtPresenterClosure4 implements View.OnClickListener {
    final QuestionReadWithTxtPresenter
            presenter;
    /**
     * Built once at class load, so every onClick reuses the same method-execution description.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initStaticPart() {
        Factory
                factory =
                new Factory("QuestionReadWithTxtPresenter.java", QuestionReadWithTxtPresenterClosure4.class);
        // Describes onClick with one View parameter v, no declared exceptions and a void return,
        // attributed to the presenter's fourth inner class.
        onClickStaticPart =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig(
                                "1",
                                "onClick",
                                "com.calsazo.calsazo.presenter.questions.QuestionReadWithTxtPresenter$4",
                                "android.view.View",
                                "v",
                                "",
                                "void"), 720);
    }

    QuestionReadWithTxtPresenterClosure4(QuestionReadWithTxtPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // This listener is passed as both the this and target object, with v as the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // the click aspect decides whether the click body runs
            cn.leo.click.d.d().a((new ReadTxtClickInvoker4(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648)));
            // Runs only after the handler call returns; if that call throws, the catch rethrows
            // and the click is not tracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // rethrow never returns, so the original throwable, checked or not, leaves onClick
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    // click body, invoked through the click aspect
    static final void
    closeDialogOnClick(QuestionReadWithTxtPresenterClosure4 listener,
                       View v,
                       JoinPoint joinPoint) {
        listener.presenter.closeDialog();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable is thrown as is; the return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        initStaticPart();
    }

}
