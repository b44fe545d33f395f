/*
 * Click listener for a MaterialDialog button that dismisses the dialog and then finishes the host
 * activity through the presenter's displayController. The static initializer builds one AspectJ
 * JoinPoint.StaticPart for onClick. Each click makes a join point and passes an advice object
 * holding this listener, the view and the join point to the click aspect; the click is then
 * reported to the Sensors Data tracker.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.presenter.QuestionWithAudioPresenter11ClickAdvice;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionWithAudioPresenterClosure11 implements View.OnClickListener {
    /**
     * Set once during class initialization and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final QuestionWithAudioPresenter presenter;
    final MaterialDialog dialog;
    QuestionWithAudioPresenterClosure11(QuestionWithAudioPresenter presenter, MaterialDialog pDialog)
    {
        this.presenter = presenter;
        this.dialog = pDialog;
    }


    /**
     * Dismisses before finishing, so the dialog is closed while its activity still exists.
     */
    static final void dismissDialogAndFinish_aroundBody0(QuestionWithAudioPresenterClosure11 listener, View view, JoinPoint joinPoint)
    {
        listener.dialog.dismiss();
        listener.presenter.displayController.getBaseActivity().finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        JoinPoint joinPoint;
        try {
            // This listener serves as both this and target; the view is the single argument.
            joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // the click aspect decides whether dismissDialogAndFinish_aroundBody0 runs
            cn.leo.click.d.aspectOf().a(new QuestionWithAudioPresenter11ClickAdvice(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Skipped if the advice call throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch(Throwable throwable) {
            // Rethrows the caught Throwable as is, without wrapping checked exceptions.
            throw sneakyThrow(throwable);
        }

    }

    private static final void ajc$preClinit()
    {
        Factory factory = new Factory("QuestionWithAudioPresenter.java", QuestionWithAudioPresenterClosure11.class);
        // The signature names onClick on QuestionWithAudioPresenter$8 with a View parameter v and
        // a void result.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QuestionWithAudioPresenter$8", "android.view.View", "v", "", "void"), 444);
    }

    static
    {
        ajc$preClinit();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
