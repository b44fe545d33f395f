/*
 * Click listener for an article row's share area (rlShare), which hands the row's article id to
 * the adapter's OnArticleClickListener. onClick does not call onClickAdvice directly. It builds an
 * AspectJ join point, packs itself, the view and that join point into an
 * ArticleCommentClickInvoker, and passes that closure to cn.leo.click.d.d().a, so the advice runs
 * only when the closure's run is invoked. The click is then reported to
 * SensorsDataAutoTrackHelper.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ArticleInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ArticleCommentClickHandler implements View.OnClickListener {
    final ArticleListStyle1Adapter adapter;
    final ArticleInfo info;

    ArticleCommentClickHandler(ArticleListStyle1Adapter adapter, ArticleInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * Reads adapter.itemClickListener at click time rather than at bind time, so a listener set
     * after binding still receives taps; with no listener set the tap does nothing.
     */
    static final void onClickAdvice(ArticleCommentClickHandler handler, View v, JoinPoint thisJoinPoint){
        if (handler.adapter.itemClickListener != null) {
            handler.adapter.itemClickListener.onArticleClick(handler.info.getArticleId());
        }
    }
    /**
     * Join-point descriptor for onClick(View), built once when the class loads and shared by every
     * click.
     */
    private static JoinPoint.StaticPart staticPart = null;
    static {
        Factory factory = new Factory("ArticleListStyle1Adapter.java", ArticleCommentClickHandler.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleListStyle1Adapter$4", "android.view.View", "v", "", "void"), 196);
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            cn.leo.click.d.d().a(new ArticleCommentClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws the caught Throwable unchanged, checked exceptions included, without wrapping it; the
     * RuntimeException return type only lets onClick write throw rethrow(th), and the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
