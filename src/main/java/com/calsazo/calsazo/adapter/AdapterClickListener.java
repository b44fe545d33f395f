/*
 * Click listener whose action switches the hosting ArticleDetailActivity to page 0. onClick wraps
 * this listener, the clicked view and a fresh join point in an AdapterClickInvoker closure. It
 * hands that closure to cn.leo.click.d and then reports the click to the Sensors Data auto-track
 * helper. handleClick holds the action, and nothing in this class calls it directly.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.view.activity.ArticleDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AdapterClickListener implements View.OnClickListener {
    /**
     * Only its context is read, in handleClick, where it is cast to the activity.
     */
    final ArticlePagerAdapter2 adapter;

    AdapterClickListener(ArticlePagerAdapter2 adapter) {
        this.adapter = adapter;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        try {
            // If this call throws, trackViewOnClick below is skipped and the throwable is rethrown
            // through sneakyThrow.
            cn.leo.click.d.d().a(new AdapterClickInvoker(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        // The static block must follow the field declaration: field initializers and static blocks
        // run in textual order, so a later "= null" would undo this assignment and makeJP would
        // get null.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ArticleDetailAdapter.java", AdapterClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleDetailAdapter$1", "android.view.View", "v", "", "void"), 134);
    }

    static final void handleClick(AdapterClickListener adapterClickListener, View view, JoinPoint joinPoint) {
        // No repeat-click guard here. Any exception, including a ClassCastException when the
        // context is not an ArticleDetailActivity, is caught, and the click then does nothing.
        try {
            ((ArticleDetailActivity) adapterClickListener.adapter.context).setCurrentPage(0);
        } catch (Exception e) {
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)" so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
