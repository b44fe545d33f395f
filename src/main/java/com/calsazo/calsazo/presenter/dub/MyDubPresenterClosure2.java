/*
 * Click listener that forwards a JSON share payload to the presenter's wbShare. onClick builds a
 * join point, wraps this listener, the view and that point in MyDubPresenter2Closure for aspect.a,
 * and then records the click for analytics. onClickBody dismisses the presenter's dialog if one
 * exists and passes the stored data to wbShare unchanged.
 */
package com.calsazo.calsazo.presenter.dub;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class MyDubPresenterClosure2 implements View.OnClickListener {
    /**
     * The static initializer builds this once, and every instance's onClick shares it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    // Describes the onClick execution join point handed to the click aspect
    private static void initJoinPoint() {
        Factory factory = new Factory("MyDubPresenter.java", MyDubPresenterClosure2.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.dub.MyDubPresenter$10",
                        "android.view.View", "v", "", "void"), 598);
    }

    MyDubPresenterClosure2(MyDubPresenter dubPresenter, JSONObject data) {
        this.presenter = dubPresenter;
        this.data =data;
    }
    final MyDubPresenter presenter;
    final JSONObject data;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The click aspect decides whether onClickBody runs
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            cn.leo.click.d aspect = cn.leo.click.d.d();
            Object[] args = {this, v, point};
            aspect.a(new MyDubPresenter2Closure(args).linkClosureAndJoinPoint(69648));
            // Tracking runs only after aspect.a returns; if that call throws, tracking is skipped
            // and the throwable is rethrown as is.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave onClick unwrapped, because T is inferred as an
            // unchecked type.
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(MyDubPresenterClosure2 listener, View v, JoinPoint point) {
        // The null check lets the body run even when no dialog has been created.
        if (listener.presenter.pDialog!=null) {
            listener.presenter.pDialog.dismiss();
        }

        // Unlike the WeChat listeners, there is no install check here, so wbShare is reached
        // whenever the body runs.
        listener.presenter.wbShare(listener.data);
    }

    // Throws the given throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
