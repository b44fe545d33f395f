/*
 * A clickable span for the user agreement link in the consent dialog that SplashPresenter builds.
 * onClick wraps this span, the clicked view and an AspectJ join point into a closure and hands it
 * to cn.leo.click.d.d().a, then reports the click to Sensors Analytics. The click body itself,
 * onClick_aroundBody0, asks the owning presenter to open the user agreement page. The static
 * join-point description is built once, when the class loads.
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

class SplashPresenter$3 extends ClickableSpan {
    /**
     * Static description of the onClick join point; it is null until the static block fills it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SplashPresenter presenter;

    SplashPresenter$3(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull View widget) {
        try {
            // The closure carries this span, the view and a fresh join point; onClick_aroundBody0
            // holds the body of the click.
            cn.leo.click.d.d().a(new UserProtocolClickClosure(new Object[]{this, widget, Factory.makeJP(ajc$tjp_0, this, this, widget)}).linkClosureAndJoinPoint(69648));
            // Runs only if the dispatch above returns without throwing.
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Only the color is set and super is not called, so the base span's underline is not
        // applied.
        ds.setColor(Color.parseColor("#FFBA05"));
    }

    static final void onClick_aroundBody0(SplashPresenter$3 span, View widget, JoinPoint joinPoint) {
        // Passing true selects the user agreement in SplashPresenter.page.
        span.presenter.page(true);
    }

    static {
        // Runs once at class load, so ajc$tjp_0 is set before any click.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SplashPresenter.java", SplashPresenter$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.SplashPresenter$3", "android.view.View", "widget", "", "void"), 163);
    }

    // Rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause; the return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
