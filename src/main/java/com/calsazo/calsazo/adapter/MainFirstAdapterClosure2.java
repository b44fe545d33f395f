/*
 * Click listener for a MainFirstAdapter. Its onClick builds an AspectJ join point from a static
 * part made once at class load and wraps the listener, view and join point in a
 * MainFirstClickClosure10. It passes the linked closure to cn.leo.click.d.d().a and then logs the
 * click through SensorsDataAutoTrackHelper.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MainFirstAdapterClosure2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MainFirstAdapter adapter;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory;
        // Built once per class. The signature strings describe onClick(View view) returning void,
        // and every click reuses this one static part.
        onClickStaticPart = (factory = new Factory("MainFirstAdapter.java", MainFirstAdapterClosure2.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.MainFirstAdapter$10", "android.view.View", "view",
                "", "void"), 550);
    }

    MainFirstAdapterClosure2(MainFirstAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // Runs the click body through the click aspect's around advice.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new MainFirstClickClosure10(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any Throwable from the aspect call or from tracking leaves through rethrow as it is.
            // The throw keyword here only tells the compiler that this path ends.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(MainFirstAdapterClosure2 listener, View view, JoinPoint joinPoint) {}

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
