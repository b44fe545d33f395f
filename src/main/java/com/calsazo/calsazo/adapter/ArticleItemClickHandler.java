/*
 * Click listener for a whole article row (the parent layout) that checks the network and then
 * calls presenter.showError with the row's article id. onClick wraps itself, the view and a fresh
 * AspectJ join point in an ArticleItemClickInvoker and passes it to cn.leo.click.d.d().a. Only
 * that closure's run reaches onClickAdvice. The click is then reported to
 * SensorsDataAutoTrackHelper.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ArticleItemClickHandler implements View.OnClickListener {
    final ArticleListStyle1Adapter adapter;
    final ArticleInfo info;

    ArticleItemClickHandler(ArticleListStyle1Adapter adapter, ArticleInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * The presenter call happens only when checkNetworkAndNotify returns true; otherwise the tap
     * goes no further than the check itself.
     */
    static final void onClickAdvice(ArticleItemClickHandler handler, View v, JoinPoint thisJoinPoint){
        if (NetworkAndTextUtils.checkNetworkAndNotify(handler.adapter.presenter.getContext())) {
            handler.adapter.presenter.showError(handler.info.getArticleId());
        }
    }
    /**
     * Descriptor for onClick(View), created once at class load and reused for every join point
     * made in onClick.
     */
    private static JoinPoint.StaticPart staticPart = null;
    static {
        Factory factory = new Factory("ArticleListStyle1Adapter.java", ArticleItemClickHandler.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleListStyle1Adapter$1", "android.view.View", "view", "", "void"), 141);
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            cn.leo.click.d.d().a(new ArticleItemClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows any Throwable as it is, checked or not, so nothing is wrapped; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
