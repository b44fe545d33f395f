/*
 * Handles a tap on an article card's share button by passing the article id to the adapter's
 * OnShareListener. onClick builds a join point and hands it to the click aspect rather than
 * calling handleClick itself, then reports the click to Sensors Analytics. The listener keeps the
 * adapter and the article from bind time.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ArticleInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ArticleItemStyle2GridAdapter$5 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    final ArticleItemStyle2GridAdapter adapter;
    final ArticleInfo article;

    ArticleItemStyle2GridAdapter$5(ArticleItemStyle2GridAdapter adapter, ArticleInfo article) {
        this.adapter = adapter;
        this.article = article;
    }

    // Join point describing onClick, used by the click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ArticleItemStyle2GridAdapter.java", ArticleItemStyle2GridAdapter$5.class);
        // The join point records onClick as a public method taking one View and returning void.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.main.ArticleItemStyle2GridAdapter$5", "android.view.View", "v", "", "void"), 249);
    }

    static final void handleClick(ArticleItemStyle2GridAdapter$5 listener, View view, JoinPoint joinPoint) {
        // shareListener is read at tap time, so a listener set on the adapter after binding still
        // receives taps; with none set the tap does nothing.
        if (listener.adapter.shareListener != null) {
            listener.adapter.shareListener.onShare(listener.article.getArticleId());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] state = new Object[]{this, view, joinPoint};
            // The click aspect decides whether handleClick runs
            clickAspect.a(new ArticleItemStyle2Click5Invoker(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows its argument as it is; the declared RuntimeException return only lets the caller
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
