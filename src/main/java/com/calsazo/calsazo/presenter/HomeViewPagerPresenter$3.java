/*
 * Click listener for the cancel view of the presenter's baby-switch dialog. onClick builds an
 * AspectJ join point from a static part prepared once in the class initializer, passes a closure
 * holding this listener, the view and that join point to cn.leo.click.d.d().a, then reports the
 * click through SensorsDataAutoTrackHelper.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeViewPagerPresenter$3 implements View.OnClickListener {

    /**
     * Set by ajc$preClinit from the static block, so it exists before any onClick uses it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HomeViewPagerPresenter presenter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeViewPagerPresenter.java", HomeViewPagerPresenter$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.HomeViewPagerPresenter$3", "android.view.View", "v", "", "void"), 367);
    }

    HomeViewPagerPresenter$3(HomeViewPagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            cn.leo.click.d.d().a(new HomeViewPagerPresenter$3ClickAdvice(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Carries the click's action: the owning presenter dismisses its baby dialog, which does
     * nothing if the dialog was never built.
     */
    static final void closeBabyDialogAdvice(HomeViewPagerPresenter$3 listener, View view, JoinPoint joinPoint) {
        listener.presenter.closeBabyDialog();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
