/*
 * Click listener whose real work is in onClickBody, which picks one of two actions from the
 * presenter's orientation. onClick does not run that body directly. It builds an AspectJ join
 * point from the shared static part and packs this listener, the view and the join point into an
 * array. It passes a closure over that array to the object from cn.leo.click.d.d(), then records
 * the click with the Sensors Data helper.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SkuVideoDetailPresenterClosure10 implements View.OnClickListener {
    /**
     * Set by the static initializer before any instance exists, and shared by every join point
     * this class makes.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SkuVideoDetailPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("SkuVideoDetailPresenter.java", SkuVideoDetailPresenterClosure10.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.SkuVideoDetailPresenter$18", "android.view.View",
                "v", "", "void"), 628);
    }

    SkuVideoDetailPresenterClosure10(SkuVideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    // Actual click work, run once the click aspect lets the call proceed.
    static final void onClickBody(SkuVideoDetailPresenterClosure10 listener, View view, JoinPoint joinPoint) {
        // In landscape, full-window playback is left through the video manager with the
        // controller's context. Otherwise the video is paused and the controller's dialogs are
        // hidden.
        if (listener.presenter.isLandscape()) {
            GSYVideoManager.backFromWindowFull(listener.presenter.displayController.getContext());
        } else {
            listener.presenter.pauseVideo();
            listener.presenter.displayController.hideDialogs();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            // The array order (listener, view, join point) matches onClickBody's parameters.
            clickAspect.a(new SkuVideoDetailPresenter10ClickAdvice(args).linkClosureAndJoinPoint(69648));
            // Runs only if the call above returns normally; a throwable skips tracking and goes to
            // the catch.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes any throwable from the advice on unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, is thrown without
        // wrapping. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
