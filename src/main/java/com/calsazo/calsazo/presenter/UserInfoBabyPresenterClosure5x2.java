/*
 * Click listener for the picker's cancel view. onClick wraps the call in an AspectJ join point
 * built from a static part created once at class load. It then passes the listener, view and join
 * point as a closure to the object from cn.leo.click.d.d(), and reports the click to Sensors Data.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserInfoBabyPresenterClosure5x2 implements View.OnClickListener {
    /**
     * Filled by the static initializer before any instance exists, so onClick never sees it null.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final UserInfoBabyPresenterClosure5 listener;

    static {
        initJoinPointStaticParts();
    }

    UserInfoBabyPresenterClosure5x2(UserInfoBabyPresenterClosure5 listener) {
        this.listener = listener;
    }

    private static void initJoinPointStaticParts() {
        Factory factory = new Factory("UserInfoBabyPresenter.java", UserInfoBabyPresenterClosure5x2.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.calsazo.calsazo.presenter.UserInfoBabyPresenter$5$2", "android.view.View", "v", "", "void"),
                506);
    }

    // Actual click handling, run by the click aspect through the closure
    static final void onClickBody(UserInfoBabyPresenterClosure5x2 self, View view, JoinPoint joinPoint) {
        self.listener.presenter.pvCustomTime.f();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new UserInfoBabyPresenter5Inner2Proceed(args).linkClosureAndJoinPoint(69648));
            // Reached only when the closure call returns without throwing.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any throwable, checked or not, leaves unchanged;
     * the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
