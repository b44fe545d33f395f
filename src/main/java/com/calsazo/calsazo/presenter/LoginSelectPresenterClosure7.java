/*
 * Makes the agreement-text link clickable and colours it. A click first builds an AspectJ join
 * point from the static part prepared when the class loads. It then passes a closure holding this
 * span, the view and that join point to the click aspect object, and reports the click to Sensors
 * Data analytics. The real action sits in onClickBody, which calls page(false) on the owning
 * presenter.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 协议内容标签点击事件.
 */
class LoginSelectPresenterClosure7 extends ClickableSpan {
    /**
     * Static part describing the onClick execution; it stays null until the static initializer
     * calls preClinit.
     */
    private static JoinPoint.StaticPart staticPart = null;

    /**
     * Body the closure finally runs; only the presenter held by target is used, the view and join
     * point are ignored.
     */
    static final void onClickBody(LoginSelectPresenterClosure7 target, View view, JoinPoint joinPoint) {
        target.presenter.page(false);
    }

    private static void preClinit() {
        Factory factory = new Factory("LoginSelectPresenter.java", LoginSelectPresenterClosure7.class);
        // The signature names the presenter's seventh click handler, which takes one View called
        // widget and returns void.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.LoginSelectPresenter$7", "android.view.View", "widget", "", "void"), 983);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull final View widget) {
        try {
            // The span is both the this and target object of the join point, and the clicked
            // widget is its single argument.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, widget);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            clickAspect.a(new LoginSelectPresenter7ClickClosure(new Object[]{this, widget, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        } catch (Throwable throwable) {
            // Whatever the aspect or tracker throws goes out unchanged, checked exceptions
            // included, even though onClick declares none.
            throw rethrow(throwable);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Because super is not called, this method only sets the colour; it adds no underline.
        ds.setColor(Color.parseColor("#FFBA05"));
    }

    // 以非受检方式抛出原异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any Throwable passes through; the RuntimeException return
        // type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Set once by the constructor and read by onClickBody when a click is handled.
     */
    final LoginSelectPresenter presenter;

    LoginSelectPresenterClosure7(LoginSelectPresenter presenter) {
        this.presenter = presenter;
    }

    static {
        preClinit();
    }
}
