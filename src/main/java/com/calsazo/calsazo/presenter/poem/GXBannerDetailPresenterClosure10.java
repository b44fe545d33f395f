/*
 * Click listener that closes the presenter's pDialog if there is one, then passes the stored share
 * JSON to the presenter's wbShare. onClick builds a join point from the signature set up when the
 * class loads and hands it, together with this listener and the view, to the click aspect. The
 * presenter and the JSON are fixed at construction and are read only in onClickAdvice.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class GXBannerDetailPresenterClosure10 implements View.OnClickListener {
    /**
     * Static part of the onClick join point. It stays null until the static initializer runs, and
     * class loading runs that initializer before any onClick call.
     */
    private static JoinPoint.StaticPart clickSignature = null;
    final JSONObject shareJson;
    final GXBannerDetailPresenter presenter;

    GXBannerDetailPresenterClosure10(GXBannerDetailPresenter presenter, JSONObject jSONObject) {
        this.presenter = presenter;
        this.shareJson = jSONObject;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // Routes the click through the click aspect, which then runs onClickAdvice
            JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
            cn.leo.click.d.d().a(new GXBannerDetailPresenter10ClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the aspect call returns normally. If that call throws,
            // rethrow passes the throwable on unchanged and the click is not tracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The method is static, so it takes the listener as a parameter; view and joinPoint are not
     * read here. Checking for null lets wbShare still run when no dialog was created.
     */
    static final void onClickAdvice(GXBannerDetailPresenterClosure10 listener, View view, JoinPoint joinPoint) {
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        listener.presenter.wbShare(listener.shareJson);
    }

    static {
        initClickSignature();
    }

    /**
     * Runs once from the static block, so every instance shares a single signature object.
     */
    private static void initClickSignature() {
        Factory factory = new Factory("GXBannerDetailPresenter.java", GXBannerDetailPresenterClosure10.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXBannerDetailPresenter$8", "android.view.View", "v", "", "void"), 657);
    }

    // Rethrows any throwable unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
