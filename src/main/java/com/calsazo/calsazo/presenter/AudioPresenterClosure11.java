/*
 * Click listener that passes its share parameters to the presenter's wbShare. onClick wraps the
 * click in an AspectJ join point, hands it with this listener and the view to
 * `cn.leo.click.d.d().a(...)` inside an AudioPresenterClickClosure11, and then tracks the view
 * with Sensors Data. handleClick takes its arguments in the same order as the args array. It
 * dismisses the presenter's progress dialog if one exists and then calls wbShare with the JSON
 * captured at construction.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

class AudioPresenterClosure11 implements View.OnClickListener {
    /**
     * Filled once in the static initializer for AudioPresenter$19.onClick(View) and read by makeJP
     * on each click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart staticPart = null;
    final AudioPresenter presenter;
    final JSONObject params;

    static {
        initStaticPart();
    }

    AudioPresenterClosure11(AudioPresenter presenter, JSONObject params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new AudioPresenterClickClosure11(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Rethrows the caught throwable unchanged, since onClick cannot declare checked
            // throwables.
            throw sneakyThrow(throwable);
        }
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AudioPresenter.java", AudioPresenterClosure11.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioPresenter$19", "android.view.View", "v", "", "void"), 1989);
    }

    static final void handleClick(AudioPresenterClosure11 listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // The null check lets the share go ahead even when no progress dialog was ever shown.
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        listener.presenter.wbShare(listener.params);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
