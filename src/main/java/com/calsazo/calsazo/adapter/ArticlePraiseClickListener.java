/*
 * Praise toggle for an article row. onClick wraps itself, the view and a join point in an
 * ArticlePraiseClickJoinPoint and hands it to the click aspect, then reports the click to
 * SensorsDataAutoTrackHelper. The closure's run calls the static handleClick, which sends the
 * praise request. The result arrives in PraiseResultCallback, which reads article, position and
 * outer from this listener.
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
 * Description ：点赞
 */

class ArticlePraiseClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;

    final ArticleInfo article;
    /**
     * The adapter position at bind time; PraiseResultCallback uses it to refresh this row.
     */
    final int position;
    final ArticleListStyle2Adapter outer;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ArticleListStyle2Adapter.java", ArticlePraiseClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleListStyle2Adapter$3",
                        "android.view.View", "v", "", "void"), 138);
    }

    ArticlePraiseClickListener(ArticleListStyle2Adapter articleListStyle2Adapter, ArticleInfo articleInfo, int position) {
        this.outer = articleListStyle2Adapter;
        this.article = articleInfo;
        this.position = position;
    }

    /**
     * Needs both a network and a non-null article; otherwise nothing is shown. The loading dialog
     * opened here is closed on every PraiseResultCallback path, and the article's current praised
     * flag is sent along with its id.
     */
    static final void handleClick(ArticlePraiseClickListener listener, View v, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.hasNetwork(listener.outer.presenter.getContext()) && listener.article != null) {
            listener.outer.presenter.getBaseActivity().showLoading("数据提交中...");
            listener.outer.articleModel.praiseArticle(listener.article.getArticleId(), listener.article.isPraised(), new PraiseResultCallback(listener));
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
            clickAspect.a(new ArticlePraiseClickJoinPoint(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable as is, so checked exceptions pass through onClick without being
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
