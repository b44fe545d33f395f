/*
 * Click listener that, unless the click is a fast repeat, asks the article adapter to refresh its
 * collect state. onClick packs this listener, the view and a new join point into a
 * HeaderClickInvoker closure and passes it to cn.leo.click.d. It then records the click with
 * Sensors Data. handleClick is the guarded action.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ArticleCollectClickListener implements View.OnClickListener {
    final ArticlePagerAdapter2 adapter;

    ArticleCollectClickListener(ArticlePagerAdapter2 adapter) {
        this.adapter = adapter;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        try {
            // Tracking runs only after this call returns; a throwable here skips it and is
            // rethrown unchecked.
            cn.leo.click.d.d().a(new HeaderClickInvoker(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        // Runs once, when the class is initialised and before any onClick, after the null field
        // initializer above.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ArticleDetailAdapter.java", ArticleCollectClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleDetailAdapter$23", "android.view.View", "v", "", "void"), 747);
    }

    static final void handleClick(ArticleCollectClickListener clickHandler, View view, JoinPoint joinPoint) {
        // isFastRepeatClick takes no argument, so it cannot tell this view from others, and a
        // recent click elsewhere may also suppress this one.
        if (!NetworkAndTextUtils.isFastRepeatClick()) {
            clickHandler.adapter.refreshCollectState();
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the checked throwable escapes onClick undeclared.
        throw (T) thrown;
    }

}
