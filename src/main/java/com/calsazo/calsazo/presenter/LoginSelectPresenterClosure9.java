/*
 * Handles a click in the agreement dialog that only closes the dialog. Each click builds an
 * AspectJ join point from the static part set up at class load. It passes a closure of this
 * listener, the view and the join point to the click aspect object, then records the click with
 * Sensors Data analytics.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 协议弹框点击事件：关闭弹框.
 */
class LoginSelectPresenterClosure9 implements View.OnClickListener {
    /**
     * Set once by preClinit in the static initializer before any click can arrive.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static final void onClickBody(LoginSelectPresenterClosure9 target, View view, JoinPoint joinPoint) {
        // Unlike the eighth handler, this one only closes the dialog and does not return the user
        // to the input.
        target.presenter.closeProtocolDialog();
    }

    private static void preClinit() {
        Factory factory = new Factory("LoginSelectPresenter.java", LoginSelectPresenterClosure9.class);
        // The signature names the presenter's ninth click handler, which takes one View called v.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.LoginSelectPresenter$9", "android.view.View", "v", "", "void"), 1011);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The join point carries this listener as this and target, and the view as its
            // argument.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            clickAspect.a(new LoginSelectPresenter9ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick as it was raised.
            throw rethrow(throwable);
        }
    }

    // 以非受检方式抛出原异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Presenter supplied at construction; onClickBody uses it to close the dialog.
     */
    final LoginSelectPresenter presenter;

    LoginSelectPresenterClosure9(LoginSelectPresenter presenter) {
        this.presenter = presenter;
    }

    static {
        preClinit();
    }
}
