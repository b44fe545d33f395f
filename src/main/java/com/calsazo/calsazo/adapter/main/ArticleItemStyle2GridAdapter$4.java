/*
 * Handles a tap on an article card's praise button. After a network check it shows a loading
 * dialog and sends a praise request with the article id and its current praised flag. The reply
 * goes to a new ArticleItemStyle2GridAdapter$4$1, which updates the card. onClick routes the tap
 * through the click aspect and Sensors Analytics, as the other card listeners do. The adapter,
 * article, holder and position stored at bind time are read later by the callback.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ArticleItemStyle2GridAdapter$4 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    final ArticleItemStyle2GridAdapter adapter;
    final ArticleInfo article;
    /**
     * The callback uses this to reach lavPraise, so it must be the holder this listener was set
     * on.
     */
    final ArticleItemStyle2GridAdapter.ArticleHolder holder;
    /**
     * Adapter position at bind time; the callback passes it to notifyItemChanged.
     */
    final int position;

    ArticleItemStyle2GridAdapter$4(ArticleItemStyle2GridAdapter adapter, ArticleInfo article, ArticleItemStyle2GridAdapter.ArticleHolder holder, int position) {
        this.adapter = adapter;
        this.article = article;
        this.holder = holder;
        this.position = position;
    }

    // Join point describing onClick, used by the click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ArticleItemStyle2GridAdapter.java", ArticleItemStyle2GridAdapter$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.main.ArticleItemStyle2GridAdapter$4", "android.view.View", "v", "", "void"), 207);
    }

    static final void handleClick(ArticleItemStyle2GridAdapter$4 listener, View view, JoinPoint joinPoint) {
        // No request is sent and no dialog is shown when the network check fails or the card has
        // no article.
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext()) && listener.article != null) {
            listener.adapter.presenter.getBaseActivity().showLoading("数据提交中...");
            // The dialog shown above is closed only by the callback, on success or on either
            // failure.
            listener.adapter.praiseModel.praiseArticle(listener.article.getArticleId(), listener.article.isPraised(), new ArticleItemStyle2GridAdapter$4$1(listener));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] state = new Object[]{this, view, joinPoint};
            // The click aspect decides whether handleClick runs
            clickAspect.a(new ArticleItemStyle2Click4Invoker(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
