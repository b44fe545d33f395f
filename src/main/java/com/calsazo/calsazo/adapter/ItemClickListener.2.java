package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for a whole article row. onClick routes the real work to onClickBody through an
 * AroundClosure, so onClickBody holds the logic.
 */
class ItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final ArticleListAdapter adapter;

    final int itemStyle;

    final ArticleInfo article;

    static {
        initStaticParts();
    }

    /**
     * Builds the static join point used to describe onClick to the click aspect. The signature
     * strings and line value only label the join point.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("ArticleListStyle1AndStyle2Adapter.java", ItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleListStyle1AndStyle2Adapter$1",
                        "android.view.View", "view", "", "void"), 167);
    }

    ItemClickListener(ArticleListAdapter adapter, int itemStyle, ArticleInfo article){
        this.adapter = adapter;
        this.itemStyle = itemStyle;
        this.article = article;
    }

    /**
     * Runs only when the network check passes. The check also notifies the user when it fails. The
     * article id is then handed to the presenter.
     */
    static final void onClickBody(ItemClickListener listener, View v, JoinPoint joinPoint) {
        if(NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            if (listener.itemStyle == 2) {

            }

            listener.adapter.presenter.showError(listener.article.getArticleId());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Any Throwable, checked or not, is rethrown unchanged, without being wrapped.
        try {
            // 点击逻辑经切面包装后执行，随后上报点击埋点
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new ItemClickAdvice(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Generic cast trick that lets a checked Throwable leave onClick, which declares no checked
     * exceptions. The return type only lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
