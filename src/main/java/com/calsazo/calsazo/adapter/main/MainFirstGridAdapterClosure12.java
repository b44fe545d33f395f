/*
 * Click listener that, with a network connection and a non-empty jump URL on the adapter's
 * memberNotice, records an operation-slot click and opens that URL. onClick builds a join point
 * from the static pointcut and passes it to clickAspect.a, wrapped in a click invoker with this
 * listener and the view. runClick reads presenter, memberNotice and pageType from the adapter when
 * the tap happens, so they must be set by then.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.UrlRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MainFirstGridAdapterClosure12 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPointcut = null;

    static {
        // Runs when the class loads, so clickPointcut is set before any onClick.
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("MainFirstGridAdapter.java", MainFirstGridAdapterClosure12.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.main.MainFirstGridAdapter$4", "android.view.View", "v", "", "void"), 393);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The click runs through the single-click aspect, which calls runClick.
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, (Object) this, (Object) this, (Object) v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = new Object[]{this, v, joinPoint};
            clickAspect.a(new MainFirstGrid12ClickInvoker(args).linkClosureAndJoinPoint(69648));
            // Runs only if clickAspect.a returns normally; a throwable skips this tracking and is
            // rethrown.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    final MainFirstGridAdapter adapter;

    MainFirstGridAdapterClosure12(MainFirstGridAdapter adapter) {
        this.adapter = adapter;
    }

    static final void runClick(MainFirstGridAdapterClosure12 closure, View view, JoinPoint joinPoint) {
        // The network check runs first, so an offline tap returns before the URL is read. An empty
        // URL also returns, and nothing is tracked.
        if (!NetworkAndTextUtils.checkNetworkAndNotify(closure.adapter.presenter.getContext()) || StringUtils.isEmpty(closure.adapter.memberNotice.getJumpUrl())) {
            return;
        }
        String jumpUrl = closure.adapter.memberNotice.getJumpUrl();
        SensorsTracker.getInstance().trackOperateLocClick(CommonUtils.getReadingModeName(closure.adapter.pageType), "运营位-通栏", 4, "运营位-通栏", 0, "");
        UrlRouter.openUrl(closure.adapter.presenter.getContext(), jumpUrl);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked and the original throwable, checked or not,
        // propagates as is. The return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
