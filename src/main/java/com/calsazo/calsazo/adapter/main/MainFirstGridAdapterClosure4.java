/*
 * Click listener that, when its groupId is non-empty, asks the presenter to open an operation list
 * with 0, that id and the title. Both strings are fixed at construction, so a different group
 * needs a new listener. onClick routes each tap through a join point and clickAspect.a before view
 * tracking.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MainFirstGridAdapterClosure4 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPointcut = null;

    static {
        // Runs at class load, so the pointcut is set before any click.
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("MainFirstGridAdapter.java", MainFirstGridAdapterClosure4.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.main.MainFirstGridAdapter$12", "android.view.View", "view", "", "void"), 663);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The click runs through the single-click aspect, which calls runClick.
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, (Object) this, (Object) this, (Object) v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = new Object[]{this, v, joinPoint};
            clickAspect.a(new MainFirstGrid4ClickInvoker(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    final MainFirstGridAdapter adapter;
    final String primary;
    /**
     * secondary is passed through to the presenter without any check.
     */
    final String secondary;

    MainFirstGridAdapterClosure4(MainFirstGridAdapter adapter, String groupId, String title) {
        this.adapter = adapter;
        this.primary = groupId;
        this.secondary = title;
    }

    static final void runClick(MainFirstGridAdapterClosure4 closure, View view, JoinPoint joinPoint) {
        // An empty groupId makes the tap a no-op, and nothing is tracked here.
        if (!StringUtils.isEmpty(closure.primary)) {
            closure.adapter.presenter.openOperateList(0, closure.primary, closure.secondary);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure leaves this cast unchecked, so the caught throwable propagates unchanged,
        // checked or not.
        throw (T) thrown;
    }
}
