/*
 * Handles a tap on a row's comment area. onClick builds a join point, wraps the listener, view and
 * join point in a CommentClickAdvice, hands it to clickAspect.a and then reports the click through
 * SensorsDataAutoTrackHelper. onClickBody opens the article's comments through the adapter's
 * presenter only when the network check passes.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentClickListener implements View.OnClickListener {
    /**
     * Built once in the static block before any instance exists, and shared by every instance's
     * join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ArticleListAdapter adapter;
    final ArticleInfo article;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ArticleListStyle1AndStyle2Adapter.java", CommentClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleListStyle1AndStyle2Adapter$3",
                        "android.view.View", "v", "", "void"), 224);
    }

    CommentClickListener(ArticleListAdapter adapter, ArticleInfo article) {
        this.adapter = adapter;
        this.article = article;
    }

    /**
     * It is static and takes the listener as an argument so the advice can call it with its stored
     * state.
     */
    static final void onClickBody(CommentClickListener listener, View v, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            listener.adapter.presenter.openComments(listener.article.getArticleId(), listener.article.getTitle());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // 点击逻辑经切面包装后执行，随后上报点击埋点
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The order must match the casts in CommentClickAdvice.run: listener, view, join
            // point.
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new CommentClickAdvice(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            // rethrow lets a checked throwable from the advice pass out unwrapped, although
            // onClick declares none.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
