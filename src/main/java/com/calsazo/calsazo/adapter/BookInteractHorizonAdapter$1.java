/*
 * Carries the adapter and one card's item into a click handler. onClick wraps the click in an
 * AspectJ join point, passes a closure holding the listener, the view and the join point to
 * cn.leo.click.d.d(), and then reports the click to the analytics helper. openJumpUrl reads the
 * context from the adapter's presenter and routes the item's jump URL.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.interactvideo.InteractItemInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.UrlRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on an interactive video card: opens the item's jump URL through the click aspect.
 */
class BookInteractHorizonAdapter$1 implements View.OnClickListener {
    /**
     * Set once by the static block below. The explicit null initializer runs first because static
     * initializers run in source order, so the block must stay after this field.
     */
    private static JoinPoint.StaticPart clickPointcut = null;
    final BookInteractHorizonAdapter adapter;
    final InteractItemInfo item;

    BookInteractHorizonAdapter$1(BookInteractHorizonAdapter adapter, InteractItemInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // A fresh join point is built for each click, with this as both this and target and
            // the clicked view as its only argument.
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            cn.leo.click.d aspect = cn.leo.click.d.d();
            aspect.a(new BookInteractHorizonClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Runs only after the aspect call returns; if anything throws, tracking is skipped and
            // the throwable goes to sneakyThrow.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Nothing opens without a network connection or with an empty jump URL.
     */
    static final void openJumpUrl(BookInteractHorizonAdapter$1 listener, View view, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            String jumpUrl = listener.item.getJumpUrl();
            if (!StringUtils.isEmpty(jumpUrl)) {
                UrlRouter.openUrl(listener.adapter.presenter.getContext(), jumpUrl);
            }
        }
    }

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("BookInteractHorizonAdapter.java", BookInteractHorizonAdapter$1.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.BookInteractHorizonAdapter$1", "android.view.View", "view", "", "void"), 0);
    }

    /**
     * Rethrows any Throwable, checked or not, unchanged, because the unchecked cast to T is erased
     * at runtime. The RuntimeException return type lets callers write throw sneakyThrow(...) so
     * the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
