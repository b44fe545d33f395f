/*
 * Click listener that closes the presenter's dialog through closeDialog. onClick builds an AspectJ
 * join point from the static part prepared when the class loads and passes it on with this
 * instance and the view. The static onClick_aroundBody18 performs the close, and the click is
 * reported to analytics afterwards.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AudioPoemRecyclePresenterClosure7 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final AudioPoemRecyclePresenter presenter;

    static {
        // Runs once at class load, after joinPoint's null initializer, so every onClick finds the
        // static part ready.
        initJoinPoint();
    }

    // Builds the static part of the onClick execution join point
    private static void initJoinPoint() {
        Factory factory = new Factory("AudioPoemRecyclePresenter.java", AudioPoemRecyclePresenterClosure7.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioPoemRecyclePresenter$15",
                        "android.view.View", "v", "", "void"), 1485);
    }

    AudioPoemRecyclePresenterClosure7(AudioPoemRecyclePresenter presenter) {
        this.presenter = presenter;
    }

    static final void onClick_aroundBody18(AudioPoemRecyclePresenterClosure7 closure, View v, JoinPoint clickJoinPoint) {
        closure.presenter.closeDialog();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // Routes the click through the click aspect's around advice
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // Holds this closure, the view and the join point, in onClick_aroundBody18's parameter
            // order.
            Object[] args = {this, view, makeJP};
            clickAspect.a(new AudioPoemRecyclePresenter7Proceed(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged.
        throw (T) thrown;
    }
}
