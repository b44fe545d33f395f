/*
 * Handles a tap on a whole article card in the grid. onClick wraps the tap in an AspectJ join
 * point and hands it, with the listener and view, to the click aspect instead of calling
 * handleClick itself, then reports the click to Sensors Analytics. handleClick does the actual
 * work: after a network check it passes the article id to the adapter's presenter. Each card gets
 * its own instance holding the adapter and the article it was bound with.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ArticleItemStyle2GridAdapter$3 implements View.OnClickListener {

    /**
     * Filled once by the static initializer below; onClick reads it on every tap to build a join
     * point, so it must be set before the first click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    final ArticleItemStyle2GridAdapter adapter;
    final ArticleInfo article;

    ArticleItemStyle2GridAdapter$3(ArticleItemStyle2GridAdapter adapter, ArticleInfo article) {
        this.adapter = adapter;
        this.article = article;
    }

    // Join point describing onClick, used by the click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ArticleItemStyle2GridAdapter.java", ArticleItemStyle2GridAdapter$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.main.ArticleItemStyle2GridAdapter$3", "android.view.View", "view", "", "void"), 199);
    }

    /**
     * Static so it can be reached with the listener passed in as an argument; nothing happens when
     * checkNetworkAndNotify returns false.
     */
    static final void handleClick(ArticleItemStyle2GridAdapter$3 listener, View view, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            listener.adapter.presenter.showError(listener.article.getArticleId());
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
            clickAspect.a(new ArticleItemStyle2Click3Invoker(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked ones included, leaves onClick as it is rather
            // than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets Java's type checking treat the throw as unchecked, so onClick
     * needs no throws clause; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...), as the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
