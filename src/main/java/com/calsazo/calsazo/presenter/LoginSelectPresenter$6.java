/*
 * A clickable span, drawn in a fixed amber colour, opens the user-protocol page through its
 * presenter when tapped. Each tap becomes an AspectJ join point, built from a static part that is
 * prepared once when the class loads. That join point is passed through a closure for the click
 * aspect, and the tap is then reported as a view click to the analytics helper.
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

import cn.leo.click.d;

class LoginSelectPresenter$6 extends ClickableSpan {
    /**
     * Prepared once by the static initializer; every onClick builds a fresh join point from it, so
     * it must exist before the first tap.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final LoginSelectPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("LoginSelectPresenter.java", LoginSelectPresenter$6.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.LoginSelectPresenter$6", "android.view.View", "widget", "", "void"), 971);
    }

    LoginSelectPresenter$6(LoginSelectPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Passing true makes page open the user protocol rather than the privacy policy.
     */
    static final void onClickBody(LoginSelectPresenter$6 span, View view, JoinPoint joinPoint) {
        span.presenter.page(true);
    }

    // The click is routed through the click aspect, which runs onClickBody via the closure.
    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull View view) {
        try {
            d.d().a(new LoginSelectPresenter6ClickClosure(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        // super is not called, so the default link colour and underline are not set; only this
        // colour is applied.
        textPaint.setColor(Color.parseColor("#FFBA05"));
    }

    /**
     * The unchecked cast lets the original Throwable, checked or not, propagate unchanged from
     * onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
