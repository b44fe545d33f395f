/*
 * Click listener for rows in the first layout style, holding the adapter and the item bound when
 * the listener was made. onClick wraps the click in an AspectJ join point built from a static part
 * that the static initializer prepares, passes a closure to the object returned by
 * cn.leo.click.d.d(), and then reports the click to Sensors analytics. openJumpUrl takes the
 * listener, view and join point in the same order as the closure's argument array. It opens the
 * item's jump URL only when the network check passes.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.main.OperateItem;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.UrlRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MainOperateListAdapter$1 implements View.OnClickListener {
    /**
     * Set once by the static initializer, before any onClick can build a join point from it.
     */
    private static JoinPoint.StaticPart clickPointcut = null;
    final MainOperateListAdapter adapter;
    final OperateItem item;

    MainOperateListAdapter$1(MainOperateListAdapter adapter, OperateItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    // The click is routed through the click aspect, which invokes openJumpUrl via the closure
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // The listener is recorded as both the executing object and the target, with the
            // clicked view as the only argument.
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            cn.leo.click.d aspect = cn.leo.click.d.d();
            // The order this, view, joinPoint matches the parameter order of openJumpUrl.
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.a(new MainOperateListAdapter1ClickInvoker(args).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the call above returns; if it throws, the click is not
            // tracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // The original throwable is rethrown unchanged, without a wrapper, although onClick
            // declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    static final void openJumpUrl(MainOperateListAdapter$1 mainOperateListAdapter1, View view, JoinPoint joinPoint) {
        // Nothing happens unless checkNetworkAndNotify returns true for the presenter's context.
        if (NetworkAndTextUtils.checkNetworkAndNotify(mainOperateListAdapter1.adapter.presenter.getContext())) {
            String jumpUrl = mainOperateListAdapter1.item.getJumpUrl();
            // A URL that StringUtils.isEmpty rejects leaves the click with no effect.
            if (!StringUtils.isEmpty(jumpUrl)) {
                UrlRouter.openUrl(mainOperateListAdapter1.adapter.presenter.getContext(), jumpUrl);
            }
        }
    }

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("MainOperateListAdapter.java", MainOperateListAdapter$1.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.main.MainOperateListAdapter$1", "android.view.View", "view", "", "void"), 112);
    }

    /**
     * The unchecked cast to the inferred type T lets a checked throwable escape; the
     * RuntimeException return type only lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
