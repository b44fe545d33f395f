/*
 * Handles a click on the confirm button of the personalization close-tip dialog. It builds an
 * AspectJ join point for the click and passes it, with the listener and view, into a click advice
 * object. Only then is the click reported to the Sensors Data tracker. The static initializer
 * builds the shared method-execution static part once when the class loads, before any click
 * arrives. dismissChangeDialog closes the owning presenter's changeDialog if it exists and is
 * showing.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseTipClickListener implements View.OnClickListener {
    final SettingsPresenter presenter;
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The join point records this listener as both the executing and the target object,
            // with the clicked view as its only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new SettingsPresenter6ClickAdvice(args).linkClosureAndJoinPoint(69648));
            // Tracking runs only when the advice call returns normally; a throw skips it.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves unwrapped through sneakyThrow; its declared
            // RuntimeException return is never produced.
            throw sneakyThrow(thrown);
        }
    }
    CloseTipClickListener(SettingsPresenter presenter) {
        this.presenter = presenter;
    }
    
    private static JoinPoint.StaticPart onClickStaticPart;
    
    private static void initStaticParts() {
        Factory factory = new Factory("SettingsPresenter.java", CloseTipClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.SettingsPresenter$6", "android.view.View", "v", "", "void"), 185);
    }
    
    static final void dismissChangeDialog(CloseTipClickListener listener, View v, JoinPoint joinPoint) {
        // changeDialog is null until showUserPersonalizationCloseTip has run once, so the null
        // check comes before isShowing.
        if (listener.presenter.changeDialog != null && listener.presenter.changeDialog.isShowing()) {
            listener.presenter.changeDialog.dismiss();
        }
    }

    // rethrows checked throwables from the click advice without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticParts();
    }

}
