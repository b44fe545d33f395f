package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ArticleInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the share area. It has no network check and only forwards the article id.
 */
class ShareClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ArticleListAdapter adapter;
    final ArticleInfo article;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ArticleListStyle1AndStyle2Adapter.java", ShareClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleListStyle1AndStyle2Adapter$4",
                        "android.view.View", "v", "", "void"), 232);
    }

    ShareClickListener(ArticleListAdapter adapter, ArticleInfo article) {
        this.adapter = adapter;
        this.article = article;
    }

    /**
     * With no OnShareListener registered, the click does nothing.
     */
    static final void onClickBody(ShareClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.adapter.shareListener != null) {
            listener.adapter.shareListener.onArticleShare(listener.article.getArticleId());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Same aspect routing as the other listeners. The tracking call is reached only when the
        // body returns normally.
        try {
            // 点击逻辑经切面包装后执行，随后上报点击埋点
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new ShareClickAdvice(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the original Throwable without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
