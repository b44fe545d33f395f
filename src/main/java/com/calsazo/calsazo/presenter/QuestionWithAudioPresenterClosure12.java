/*
 * Click listener for a MaterialDialog button whose action only dismisses the dialog. Its static
 * initializer builds one AspectJ JoinPoint.StaticPart for onClick. Each click makes a join point
 * and passes an advice object holding this listener, the view and the join point to the click
 * aspect; the click is then reported to the Sensors Data tracker.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.presenter.QuestionWithAudioPresenter12ClickAdvice;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionWithAudioPresenterClosure12 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared across instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final QuestionWithAudioPresenter presenter;
    final MaterialDialog dialog;
    QuestionWithAudioPresenterClosure12(QuestionWithAudioPresenter presenter, MaterialDialog pDialog)
    {
        this.presenter = presenter;
        this.dialog = pDialog;
    }

    /**
     * Static, so it reaches the dialog through the listener argument; view and joinPoint go
     * unused.
     */
    static final void dismissDialog_aroundBody0(QuestionWithAudioPresenterClosure12 listener, View view, JoinPoint joinPoint)
    {
      listener.dialog.dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        JoinPoint joinPoint;
        try {
            // The join point records this listener as this and target, and the view as its
            // argument.
            joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // the click aspect decides whether dismissDialog_aroundBody0 runs
            cn.leo.click.d.aspectOf().a(new QuestionWithAudioPresenter12ClickAdvice(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Reached only when the advice call completes without throwing.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch(Throwable throwable) {
            // Any Throwable, checked or not, propagates unchanged.
            throw sneakyThrow(throwable);
        }

    }

    private static final void ajc$preClinit()
    {
        Factory factory = new Factory("QuestionWithAudioPresenter.java", QuestionWithAudioPresenterClosure12.class);
        // The signature names onClick on QuestionWithAudioPresenter$9, with View v as its
        // parameter and void as its result.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QuestionWithAudioPresenter$9", "android.view.View", "v", "", "void"), 469);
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
