/*
 * Click listener that, unless the click is a fast repeat, switches the hosting
 * ArticleDetailActivity to page 1. onClick builds a ShareClickInvoker closure from this listener,
 * the view and a join point, hands it to cn.leo.click.d, and then tracks the click with Sensors
 * Data.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.activity.ArticleDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareClickHandler implements View.OnClickListener {
    /**
     * Only its context is used, cast to ArticleDetailActivity in handleClick.
     */
    final ArticlePagerAdapter2 adapter;

    ShareClickHandler(ArticlePagerAdapter2 adapter) {
        this.adapter = adapter;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        try {
            cn.leo.click.d.d().a(new ShareClickInvoker(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            // Runs only after the call above returns normally.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        // Follows the null field initializer so the assigned static part is the value that stays.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ArticleDetailAdapter.java", ShareClickHandler.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleDetailAdapter$26", "android.view.View", "v", "", "void"), 787);
    }

    static final void handleClick(ShareClickHandler shareClickHandler, View view, JoinPoint joinPoint) {
        if (!NetworkAndTextUtils.isFastRepeatClick()) {
            // Any exception, including a ClassCastException when the context is another activity,
            // is swallowed and the click does nothing.
            try {
                ((ArticleDetailActivity) shareClickHandler.adapter.context).setCurrentPage(1);
            } catch (Exception e) {
            }
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable as-is.
        throw (T) thrown;
    }
}
