/*
 * Click listener whose action opens comments for the adapter's article through the hosting
 * BaseActivity's display presenter, passing article id and title. onClick builds a
 * PraiseClickInvoker closure with this listener, the view and a join point, hands it to
 * cn.leo.click.d, and then records the click with Sensors Data.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.activity.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Same behaviour as ArticleCommentsClickListener: opens the comments of the adapter's article
 * after repeat-click and network checks.
 */
class PraiseClickHandler implements View.OnClickListener {
    /**
     * Its context must be a BaseActivity and its articleInfo non-null when the click is handled;
     * both are read only then.
     */
    final ArticlePagerAdapter2 adapter;

    PraiseClickHandler(ArticlePagerAdapter2 adapter) {
        this.adapter = adapter;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        try {
            // The join point lists this listener as this and target and the clicked view as its
            // single argument.
            cn.leo.click.d.d().a(new PraiseClickInvoker(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        // Static initialisation runs in textual order, so this assignment survives the null
        // initializer above.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ArticleDetailAdapter.java", PraiseClickHandler.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleDetailAdapter$24", "android.view.View", "v", "", "void"), 759);
    }

    static final void handleClick(PraiseClickHandler praiseClickHandler, View view, JoinPoint joinPoint) {
        if (!NetworkAndTextUtils.isFastRepeatClick()) {
            // Uses the application context for the check; without a network only
            // ToastUtil.showNoNetwork runs and no comments are opened.
            if (NetworkAndTextUtils.hasNetwork(XApplication.getAppContext())) {
                ((BaseActivity) praiseClickHandler.adapter.context).getDisplayPresenter().openComments(praiseClickHandler.adapter.articleInfo.getArticleId(), praiseClickHandler.adapter.articleInfo.getTitle());
            } else {
                ToastUtil.showNoNetwork();
            }
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the caught throwable is rethrown unchanged.
        throw (T) thrown;
    }
}
