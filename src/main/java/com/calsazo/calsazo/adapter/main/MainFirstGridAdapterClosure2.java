/*
 * Click listener that asks the adapter's presenter to open a book list with 2, the label 近期新书 and
 * the adapter's current pageType. onClick builds a per-click join point from the static pointcut
 * and passes it to clickAspect.a in a click invoker with this listener and the view. View tracking
 * runs after that call returns.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MainFirstGridAdapterClosure2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPointcut = null;

    static {
        // Runs when the class loads, so the pointcut exists before the first click.
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("MainFirstGridAdapter.java", MainFirstGridAdapterClosure2.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.main.MainFirstGridAdapter$10", "android.view.View", "view", "", "void"), 617);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The click runs through the single-click aspect, which calls runClick.
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, (Object) this, (Object) this, (Object) v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = new Object[]{this, v, joinPoint};
            clickAspect.a(new MainFirstGrid2ClickInvoker(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    final MainFirstGridAdapter adapter;

    MainFirstGridAdapterClosure2(MainFirstGridAdapter adapter) {
        this.adapter = adapter;
    }

    static final void runClick(MainFirstGridAdapterClosure2 closure, View view, JoinPoint joinPoint) {
        // No network or empty-value check guards this call, and pageType is read at tap time.
        closure.adapter.presenter.openBookList(2, "近期新书", closure.adapter.pageType);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the caught throwable propagates
        // unchanged, checked or not.
        throw (T) thrown;
    }
}
