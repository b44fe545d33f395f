/*
 * Click listener that holds an icon and a label and, unless the click is a fast repeat, passes
 * both to the adapter's praiseArticle. onClick packs this listener, the view and a join point into
 * a ReadClickInvoker closure, passes it to cn.leo.click.d, then reports the click to Sensors Data.
 * handleClick is the guarded action.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReadClickHandler implements View.OnClickListener {
    final ArticlePagerAdapter2 adapter;
    /**
     * Forwarded unchanged to praiseArticle; they are fixed at construction and may differ from the
     * clicked view.
     */
    final ImageView icon;
    final TextView label;

    ReadClickHandler(ArticlePagerAdapter2 adapter, ImageView icon, TextView label) {
        this.adapter = adapter;
        this.icon = icon;
        this.label = label;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        try {
            // If this throws, tracking below does not run and the throwable escapes through
            // sneakyThrow.
            cn.leo.click.d.d().a(new ReadClickInvoker(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        // Sets the static join-point metadata once, before the first click.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ArticleDetailAdapter.java", ReadClickHandler.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleDetailAdapter$4", "android.view.View", "v", "", "void"), 278);
    }

    static final void handleClick(ReadClickHandler readClickHandler, View view, JoinPoint joinPoint) {
        // The repeat check takes no view, so a recent click on any view may cause this one to be
        // dropped.
        if (!NetworkAndTextUtils.isFastRepeatClick()) {
            readClickHandler.adapter.praiseArticle(readClickHandler.icon, readClickHandler.label);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, letting a checked throwable leave onClick undeclared.
        throw (T) thrown;
    }
}
