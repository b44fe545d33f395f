/*
 * Click listener whose guarded action calls the adapter's refreshPraiseState. onClick packs this
 * listener, the view and a join point into a CommentClickInvoker closure and passes it to
 * cn.leo.click.d. It then reports the click to Sensors Data. handleClick holds the action and is
 * not called from within this class.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentClickHandler implements View.OnClickListener {
    /**
     * Only refreshPraiseState is called on it; the clicked view is not used by the action.
     */
    final ArticlePagerAdapter2 adapter;

    CommentClickHandler(ArticlePagerAdapter2 adapter) {
        this.adapter = adapter;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        try {
            // trackViewOnClick runs only if this returns normally.
            cn.leo.click.d.d().a(new CommentClickInvoker(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        // Assigns the static part after its null initializer, so it is set before the first click.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ArticleDetailAdapter.java", CommentClickHandler.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleDetailAdapter$25", "android.view.View", "v", "", "void"), 775);
    }

    static final void handleClick(CommentClickHandler commentClickHandler, View view, JoinPoint joinPoint) {
        // A click reported as a fast repeat is dropped without any other effect.
        if (!NetworkAndTextUtils.isFastRepeatClick()) {
            commentClickHandler.adapter.refreshPraiseState();
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged.
        throw (T) thrown;
    }
}
