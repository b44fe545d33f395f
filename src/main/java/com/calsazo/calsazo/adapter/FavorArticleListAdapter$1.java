/*
 * Click listener for one article row. onClick builds an AspectJ join point from a static part
 * created when the class loads, then packs itself, the view and that join point into an
 * ArticleClickInvoker and hands it to cn.leo.click.d.d().a. After that call it reports the click
 * through SensorsDataAutoTrackHelper. The row's action lives in onClick_aroundBody0, which runs
 * when the closure runs: it checks the network through the presenter's context and, only when that
 * check returns true, calls the presenter's showError with the article id.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FavorArticleListAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Adapter and article are captured at bind time; the body reaches the presenter through the
     * adapter.
     */
    final FavorArticleListAdapter adapter;
    final ArticleInfo articleInfo;

    static {
        // ajc$tjp_0 must be set before any onClick, because makeJP reads it.
        ajc$preClinit();
    }

    // Builds the static join point for the woven onClick execution
    private static void ajc$preClinit() {
        Factory factory = new Factory("FavorArticleLisAdapter.java", FavorArticleListAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.FavorArticleLisAdapter$1", "android.view.View", "view", "", "void"), 91);
    }

    FavorArticleListAdapter$1(FavorArticleListAdapter favorArticleListAdapter, ArticleInfo articleInfo) {
        this.adapter = favorArticleListAdapter;
        this.articleInfo = articleInfo;
    }

    static final void onClick_aroundBody0(FavorArticleListAdapter$1 favorArticleListAdapter_1, View view, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(favorArticleListAdapter_1.adapter.presenter.getContext())) {
            favorArticleListAdapter_1.adapter.presenter.showError(favorArticleListAdapter_1.articleInfo.getArticleId());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

            // The state order (listener, view, join point) must match the casts in
            // ArticleClickInvoker.run.
            cn.leo.click.d.d().a(new ArticleClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Every throwable is rethrown unchanged, checked ones included, although onClick
            // declares none.
            throw sneakyThrow(throwable);
        }

    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
