/*
 * Click listener whose body pauses audio and then toggles full-window playback by orientation.
 * onClick does not run the body directly. It makes an AspectJ join point from the static part
 * built once at class load and packs this listener, the view and the join point into an array. A
 * closure over that array goes to the object from cn.leo.click.d.d(), and the Sensors Data helper
 * then records the click.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SkuVideoDetailPresenterClosure8 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SkuVideoDetailPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("SkuVideoDetailPresenter.java", SkuVideoDetailPresenterClosure8.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.SkuVideoDetailPresenter$16", "android.view.View",
                "v", "", "void"), 599);
    }

    SkuVideoDetailPresenterClosure8(SkuVideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    // Actual click work, run once the click aspect lets the call proceed.
    static final void onClickBody(SkuVideoDetailPresenterClosure8 listener, View view, JoinPoint joinPoint) {
        // Done before the orientation check, so audio is paused on both branches.
        listener.presenter.pauseAudio();
        // Landscape leaves full-window playback through the video manager, using the display
        // controller's context.
        if (listener.presenter.isLandscape()) {
            GSYVideoManager.backFromWindowFull(listener.presenter.displayController.getContext());
        } else {
            // In portrait, OrientationUtils handles the click before the player enters full-window
            // mode with the display controller's context.
            listener.presenter.orientationUtils.resolveByClick();
            listener.presenter.mView.getVideoPlayer().startWindowFullscreen(listener.presenter.displayController.getContext(), true, true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new SkuVideoDetailPresenter8ClickAdvice(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            // Anything thrown by the wrapped call, including the body, passes through rethrow
            // unchanged.
            throw rethrow(thrown);
        }
    }

    // Passes any throwable from the advice on unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast to T is erased, this throws the original object rather than a
        // RuntimeException.
        throw (T) thrown;
    }
}
