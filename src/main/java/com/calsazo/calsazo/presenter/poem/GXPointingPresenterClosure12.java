/*
 * Closes a CustomDialog supplied at construction when the bound view is clicked. The static
 * initializer builds one join-point static part that all instances share. onClick turns each click
 * into a join point, packs it with the listener and view, and passes a closure to clickAspect.a,
 * while onClickBody does the dismissal itself. The Sensors tracking call comes after that
 * hand-off, so it is skipped if the hand-off throws.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.CustomDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GXPointingPresenterClosure12 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GXPointingPresenter presenter;
    final CustomDialog dialog;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("GXPointingPresenter.java", GXPointingPresenterClosure12.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXPointingPresenter$5", "android.view.View",
                "v", "", "void"), 487);
    }

    GXPointingPresenterClosure12(GXPointingPresenter presenter, CustomDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    // Click body, run by the click aspect through the woven closure.
    static final void onClickBody(GXPointingPresenterClosure12 listener, View view, JoinPoint joinPoint) {
        // Dismisses only the dialog this listener captured, not any other dialog the presenter
        // holds.
        listener.dialog.dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new PointingClickClosure12(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Generic rethrow: T is inferred as RuntimeException at the call site, so a checked Throwable
     * passes up unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
