package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the praise button. It keeps the row position so the reply can refresh that
 * single row.
 */
class PraiseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ArticleListAdapter adapter;
    final ArticleInfo article;
    final int position;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ArticleListStyle1AndStyle2Adapter.java", PraiseClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleListStyle1AndStyle2Adapter$2",
                        "android.view.View", "v", "", "void"), 186);
    }

    PraiseClickListener(ArticleListAdapter adapter, ArticleInfo article, int position){
        this.adapter = adapter;
        this.article = article;
        this.position = position;
    }

    /**
     * Needs both a network connection and an article. A saving dialog is shown first, and
     * PraiseCallback must dismiss it on every path. The current praised state is sent so the model
     * can toggle it.
     */
    static final void onClickBody(PraiseClickListener listener, View v, JoinPoint joinPoint) {
            if(NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())
                && listener.article != null) {
                listener.adapter.presenter.getBaseActivity().showSavingMessage("数据提交中...");
                listener.adapter.model.praiseArticle(listener.article.getArticleId(), listener.article.isPraised(), new PraiseCallback(listener));
            }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v){
        // Same wrapping as the other listeners. The click tracking call runs only if the wrapped
        // body returns normally.
        try {
            // 点击逻辑经切面包装后执行，随后上报点击埋点
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new PraiseClickAdvice(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable as it is, without a checked-exception wrapper.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
