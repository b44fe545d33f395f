/*
 * Handles a click that closes the presenter's pDialog and starts a share of the stored JSON.
 * onClick builds an AspectJ join point, packs this listener, the view and the join point into a
 * PoemExercisePresenter2Closure and passes it to the object from cn.leo.click.d.d(); that closure
 * later calls onClickBody, which dismisses pDialog when present and passes the data to wbShare.
 * The click is reported to SensorsDataAutoTrackHelper only after that call returns normally.
 */
package com.calsazo.calsazo.presenter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

/***
 * 微博分享
 */

class PoemExercisePresenterClosure2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PoemExercisePresenter presenter;
    final JSONObject data;

    static {
        initStaticParts();
    }

    // Describes the onClick join point for the click aspect.
    private static void initStaticParts() {
        Factory factory;
        // The signature names PoemExercisePresenter$10 and PoemExercisePresenter.java, not this
        // class, so join points made from it report that declaring type.
        onClickStaticPart = (factory = new Factory("PoemExercisePresenter.java", PoemExercisePresenterClosure2.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.main.PoemExercisePresenter$10",
                "android.view.View", "v", "", "void"), 324);
    }

    PoemExercisePresenterClosure2(PoemExercisePresenter poemExercisePresenter, JSONObject jSONObject) {
        this.presenter = poemExercisePresenter;
        this.data = jSONObject;
    }

    static final void onClickBody(PoemExercisePresenterClosure2 listener, View view, JoinPoint joinPoint) {
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        listener.presenter.wbShare(listener.data);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // The click body runs through the click aspect's around advice.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new PoemExercisePresenter2Closure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable undeclared$) {
            // Because T is erased, rethrow$ throws the original Throwable unchanged, checked or
            // not, although onClick declares none; it never returns, and its RuntimeException type
            // only lets the throw statement compile.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
