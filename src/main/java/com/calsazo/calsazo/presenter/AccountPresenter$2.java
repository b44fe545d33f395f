/*
 * Dismisses the account-off dialog when its cancel text is tapped. onClick does not dismiss the
 * dialog itself. It builds an AspectJ join point from the static part set up in the static block.
 * It wraps this listener, the view and that join point in an AccountPresenterClickClosure and
 * hands the closure to the a method of cn.leo.click.d.d(). onClick_aroundBody1 holds the real
 * body, and the click is then reported to Sensors Data tracking.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AccountPresenter$2  implements View.OnClickListener {
    final  AccountPresenter presenter;
    final MaterialDialog dialog;

    AccountPresenter$2(AccountPresenter presenter, MaterialDialog dialog){
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // Whether the dismiss runs depends on what a does with the closure, because onClick
            // never calls onClick_aroundBody1 itself.
            clickAspect.a(new AccountPresenterClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves onClick unchanged, and the tracking
            // call is then skipped.
            throw rethrow(throwable);
        }
    }

    /**
     * Assigned once in the static initializer and shared by every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static{
        Factory factory = new Factory("AccountPresenter.java",AccountPresenter$2.class);
        // The signature strings name this class's onClick(View) returning void, so they must match
        // if that method is renamed or its parameters change.
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.calsazo.calsazo.presenter.AccountPresenter$2","android.view.View","v","","void"),111);
    }


    /**
     * Static so the closure can call it with the listener passed as p; it only dismisses the
     * dialog captured in the constructor.
     */
    static final void onClick_aroundBody1(AccountPresenter$2 p,android.view.View v, JoinPoint j){
        p.dialog.dismiss();
    }

    // Rethrows the advice's Throwable unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
