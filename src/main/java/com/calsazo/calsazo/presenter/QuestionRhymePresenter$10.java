/*
 * Holds a question presenter and its retry dialog, and turns a click on that button into an
 * AspectJ join point. The join point is packed with the listener and view into a closure and
 * passed on, and the click is then reported to Sensors analytics. The join point's static part is
 * built once when the class loads. runClickAdvice dismisses the dialog and submits the result
 * again.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Retry button of the retry dialog; the click runs through the click aspect.
class QuestionRhymePresenter$10 implements View.OnClickListener {
    /**
     * Set by the static initializer before any instance can exist, so onClick always finds it
     * filled.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final QuestionRhymePresenter presenter;
    final MaterialDialog dialog;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] closureArgs = {this, v, joinPoint};
            clickAspect.a(new RetryOpenClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Closes the dialog first, then resends the current star count through the presenter.
     */
    static final void runClickAdvice(QuestionRhymePresenter$10 clickListener, View v, JoinPoint thisJoinPoint) {
        clickListener.dialog.dismiss();
        clickListener.presenter.submitQuestionResult();
    }

    QuestionRhymePresenter$10(QuestionRhymePresenter presenter, MaterialDialog materialDialog) {
        this.presenter = presenter;
        dialog = materialDialog;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("QuestionRhymePresenter.java", QuestionRhymePresenter$10.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QuestionRhymePresenter$9", "android.view.View", "v", "", "void"), 393);
    }

    static {
        initStaticParts();
    }

    /**
     * Type erasure makes the cast unchecked, so any Throwable, checked or not, leaves unwrapped.
     * The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
