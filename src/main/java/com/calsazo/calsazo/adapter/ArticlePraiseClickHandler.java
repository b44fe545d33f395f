/*
 * Click listener for an article row's praise area that submits a praise request for that row's
 * article. onClick wraps itself, the view and an AspectJ join point in an
 * ArticlePraiseClickInvoker, passes it to cn.leo.click.d.d().a, then reports the click to
 * SensorsDataAutoTrackHelper; the request is made only if the closure's run calls onClickAdvice.
 * The position field is the adapter position from bind time, which ArticlePraiseCallback uses to
 * refresh the row.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ArticlePraiseClickHandler implements View.OnClickListener {
    final ArticleListStyle1Adapter adapter;
    final ArticleInfo info;
    final int position;

    ArticlePraiseClickHandler(ArticleListStyle1Adapter adapter, ArticleInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    /**
     * Requires the network check to pass and the ArticleInfo to be non-null. The loading dialog is
     * shown before the request, which sends the id with the current isPraised flag, and
     * ArticlePraiseCallback dismisses the dialog on each outcome, so show and dismiss stay paired.
     */
    static final void onClickAdvice(ArticlePraiseClickHandler handler, View v, JoinPoint thisJoinPoint){
        if (NetworkAndTextUtils.checkNetworkAndNotify(handler.adapter.presenter.getContext())) {
            if (handler.info != null) {
                handler.adapter.presenter.getBaseActivity().showLoading("数据提交中...");
                handler.adapter.model.praiseArticle(handler.info.getArticleId(), handler.info.isPraised(),  new ArticlePraiseCallback(handler));
            }
        }
    }
    /**
     * Built once at class load and shared by every click on any praise area.
     */
    private static JoinPoint.StaticPart staticPart = null;
    static {
        Factory factory = new Factory("ArticleListStyle1Adapter.java", ArticlePraiseClickHandler.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleListStyle1Adapter$2", "android.view.View", "v", "", "void"), 150);
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            cn.leo.click.d.d().a(new ArticlePraiseClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws the caught Throwable unchanged, checked exceptions included; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
