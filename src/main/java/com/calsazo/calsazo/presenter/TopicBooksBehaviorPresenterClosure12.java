/*
 * Handles a click on a share option by building an AspectJ join point for the click, passing it to
 * clickAspect.a and then reporting the click to Sensors Data analytics. handleWbShare dismisses
 * the presenter's dialog and passes shareData unchanged to presenter.wbShare, which does the rest
 * of the work.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class TopicBooksBehaviorPresenterClosure12 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final TopicBooksBehaviorPresenter presenter;
    final JSONObject shareData;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TopicBooksBehaviorPresenter.java", TopicBooksBehaviorPresenterClosure12.class);
        // The static part describes the onClick execution of TopicBooksBehaviorPresenter$9 and is
        // built once, when the class is initialized.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.TopicBooksBehaviorPresenter$9", "android.view.View", "v", "", "void"), 474);
    }

    TopicBooksBehaviorPresenterClosure12(TopicBooksBehaviorPresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // Routes the click through the single-click aspect before tracking it
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] closureState = {this, view, clickJoinPoint};
            clickAspect.a(new TopicBooksBehaviorPresenterClosure12Proceed(closureState).linkClosureAndJoinPoint(69648));
            // Analytics is reported only if clickAspect.a returns normally.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleWbShare(TopicBooksBehaviorPresenterClosure12 listener, View view, JoinPoint aspectJPoint) {
        // pDialog may be null, so it is dismissed only when present.
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        // No JSON keys are read here, so missing fields are left for wbShare to handle.
        listener.presenter.wbShare(listener.shareData);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
