/*
 * Click listener that closes the presenter's dialog. onClick passes an AspectJ join point for this
 * call to cn.leo.click.d.d().a and then records the click with the analytics tracker.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeViewPagerPresenterClosure8 implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HomeViewPagerPresenter presenter;

    HomeViewPagerPresenterClosure8(HomeViewPagerPresenter presenter) {
        this.presenter = presenter;
    }

    // Builds the static join point used to route onClick through the click aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeViewPagerPresenter.java", HomeViewPagerPresenterClosure8.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.HomeViewPagerPresenter$8", "android.view.View", "v", "", "void"), 652);
    }

    // Actual click body.
    static final void onClick_aroundBody0(HomeViewPagerPresenterClosure8 listener, View v, JoinPoint joinPoint) {
        // There are no checks here: every click that reaches this body closes the dialog.
        listener.presenter.closeDialog();
    }

    static {
        ajc$preClinit();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // A throwable from this chain is rethrown unchanged through rethrow, and the tracking
            // call below then does not run.
            cn.leo.click.d.d().a(new HomeViewPagerPresenter8ClickAdvice(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
