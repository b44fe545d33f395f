/*
 * Click listener that closes the presenter's changeDialog when it exists and is showing. onClick
 * passes the click, with a join point built from the signature created at class load, to the click
 * aspect, which runs onClickAdvice. The analytics helper then records the view click.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GXBannerDetailPresenterClosure4 implements View.OnClickListener {
    /**
     * Null until the static initializer runs, which always happens before the first click.
     */
    private static JoinPoint.StaticPart clickSignature = null;
    final GXBannerDetailPresenter presenter;

    GXBannerDetailPresenterClosure4(GXBannerDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // Routes the click through the click aspect, which then runs onClickAdvice
            JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
            cn.leo.click.d.d().a(new GXBannerDetailPresenter4ClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickAdvice(GXBannerDetailPresenterClosure4 listener, View view, JoinPoint joinPoint) {
        // The null check skips a dialog that was never created, and isShowing keeps dismiss from
        // being called again on a dialog already closed, so repeated clicks change nothing.
        if (listener.presenter.changeDialog != null && listener.presenter.changeDialog.isShowing()) {
            listener.presenter.changeDialog.dismiss();
        }
    }

    static {
        initClickSignature();
    }

    /**
     * Called from the static block, so clickSignature is ready before any instance exists.
     */
    private static void initClickSignature() {
        Factory factory = new Factory("GXBannerDetailPresenter.java", GXBannerDetailPresenterClosure4.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXBannerDetailPresenter$2", "android.view.View", "v", "", "void"), 246);
    }

    // Rethrows any throwable unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
