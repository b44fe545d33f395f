/*
 * Handles clicks on the cancel view. Each click builds an AspectJ join point from a static part
 * made once in the class initializer, hands a closure to cn.leo.click.d.d(), then reports the
 * click to the Sensors Data tracker; the click's own work sits in onClickBody.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserInfoRevisePresenterClosure7x2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final UserInfoRevisePresenterClosure7 pickerListener;

    static {
        initStaticParts();
    }

    UserInfoRevisePresenterClosure7x2(UserInfoRevisePresenterClosure7 pickerListener) {
        this.pickerListener = pickerListener;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("UserInfoRevisePresenter.java", UserInfoRevisePresenterClosure7x2.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.UserInfoRevisePresenter$7$2", "android.view.View", "v", "", "void"), 450);
    }

    // Body of the click, run by the click aspect through its closure.
    static final void onClickBody(UserInfoRevisePresenterClosure7x2 listener, View view, JoinPoint joinPoint) {
        listener.pickerListener.presenter.pvCustomTime.f();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // A fresh join point per click pairs the shared static part with this listener as this
            // and target, and the clicked view as argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The order here (listener, view, join point) matches the parameter order of
            // onClickBody.
            Object[] closureArgs = {this, view, joinPoint};
            clickAspect.a(new CancelClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to an inferred unchecked type lets checked throwables leave onClick unchanged,
     * neither declared nor wrapped; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
