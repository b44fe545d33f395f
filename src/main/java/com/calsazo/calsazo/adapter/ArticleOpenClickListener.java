/*
 * Click handler for opening an article row. onClick builds a join point, packs this listener, the
 * view and that join point into an ArticleOpenClickJoinPoint, and passes it to the click aspect;
 * the closure's run is what reaches the static handleClick. After the aspect call returns, the
 * click is reported to SensorsDataAutoTrackHelper.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description ：打开文章详情
 */
class ArticleOpenClickListener implements View.OnClickListener {

    /**
     * Shared by all instances and filled once by the static initializer, so each click only builds
     * its own per-call join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final ArticleInfo article;
    final ArticleListStyle2Adapter outer;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ArticleListStyle2Adapter.java", ArticleOpenClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleListStyle2Adapter$2",
                        "android.view.View", "view", "", "void"), 126);
    }

    ArticleOpenClickListener(ArticleListStyle2Adapter articleListStyle2Adapter, ArticleInfo articleInfo) {
        this.outer = articleListStyle2Adapter;
        this.article = articleInfo;
    }

    /**
     * Acts only when a network is available and then passes the article id to the presenter's
     * showError. Without a network the click does nothing.
     */
    static final void handleClick(ArticleOpenClickListener listener, View v, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.hasNetwork(listener.outer.presenter.getContext())) {
            listener.outer.presenter.showError(listener.article.getArticleId());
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
            clickAspect.a(new ArticleOpenClickJoinPoint(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any caught Throwable unchanged: the unchecked cast lets checked exceptions leave
     * onClick without wrapping, and the RuntimeException return type lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
