/*
 * Handles the share area of an article row along the same path as the other row listeners. onClick
 * hands an ArticleShareClickJoinPoint to the click aspect and then reports the click to
 * SensorsDataAutoTrackHelper, and the closure's run reaches handleClick. handleClick forwards the
 * article id to the adapter's OnArticleClickListener.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ArticleInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description ：分享文章点击
 */

class ArticleShareClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;

    final ArticleInfo article;
    final ArticleListStyle2Adapter outer;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ArticleListStyle2Adapter.java", ArticleShareClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleListStyle2Adapter$4",
                        "android.view.View", "v", "", "void"), 177);
    }

    ArticleShareClickListener(ArticleListStyle2Adapter articleListStyle2Adapter, ArticleInfo articleInfo) {
        this.outer = articleListStyle2Adapter;
        this.article = articleInfo;
    }

    /**
     * With no listener registered through setOnArticleClickListener the click is dropped. The
     * field is read at click time, so a listener set after binding still applies.
     */
    static final void handleClick(ArticleShareClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.outer.onArticleClickListener != null) {
            listener.outer.onArticleClickListener.onArticleClick(listener.article.getArticleId());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            //交由切面执行点击处理
            clickAspect.a(new ArticleShareClickJoinPoint(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable as is, so checked exceptions pass through onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
