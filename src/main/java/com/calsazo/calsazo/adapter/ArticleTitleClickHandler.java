/*
 * Click listener for an article row's comment area which, once the network check passes, asks the
 * presenter to open comments for the row's article, passing its id and title. onClick builds an
 * AspectJ join point and hands an ArticleTitleClickInvoker holding this handler, the view and that
 * join point to cn.leo.click.d.d().a. It then reports the click to SensorsDataAutoTrackHelper, and
 * openComments is reached only through that closure's run.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ArticleTitleClickHandler implements View.OnClickListener {
    final ArticleListStyle1Adapter adapter;
    final ArticleInfo info;

    ArticleTitleClickHandler(ArticleListStyle1Adapter adapter, ArticleInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * Both arguments come from the ArticleInfo captured when the row was bound.
     */
    static final void onClickAdvice(ArticleTitleClickHandler handler, View v, JoinPoint thisJoinPoint){
        if (NetworkAndTextUtils.checkNetworkAndNotify(handler.adapter.presenter.getContext())) {
            handler.adapter.presenter.openComments(handler.info.getArticleId(),  handler.info.getTitle());
        }
    }
    /**
     * Join-point descriptor shared by all clicks, created when the class loads.
     */
    private static JoinPoint.StaticPart staticPart = null;
    static {
        Factory factory = new Factory("ArticleListStyle1Adapter.java", ArticleTitleClickHandler.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleListStyle1Adapter$3", "android.view.View", "v", "", "void"), 188);
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            cn.leo.click.d.d().a(new ArticleTitleClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws the caught Throwable unchanged, without wrapping; never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
