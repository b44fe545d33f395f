/*
 * Click listener that asks the display presenter of the hosting BaseActivity to open comments,
 * passing the adapter's article id and title. onClick wraps this listener, the view and a join
 * point in an AdapterClickInvoker2 closure and passes it to cn.leo.click.d. It then tracks the
 * click with Sensors Data, which is skipped if that call throws.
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
 * Opens the comments of the adapter's article after repeat-click and network checks.
 */
class ArticleCommentsClickListener implements View.OnClickListener {
    /**
     * Both its context, cast to BaseActivity, and its articleInfo are read at click time.
     * articleInfo must be non-null by then or reading the id throws.
     */
    final ArticlePagerAdapter2 adapter;

    ArticleCommentsClickListener(ArticlePagerAdapter2 adapter) {
        this.adapter = adapter;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        try {
            // The join point carries this listener as both this and target, plus the view as its
            // one argument.
            cn.leo.click.d.d().a(new AdapterClickInvoker2(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        // Builds the static join-point metadata once per class, describing an onClick(View) method
        // execution.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ArticleDetailAdapter.java", ArticleCommentsClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleDetailAdapter$2", "android.view.View", "v", "", "void"), 207);
    }

    static final void handleClick(ArticleCommentsClickListener clickHandler, View view, JoinPoint joinPoint) {
        if (!NetworkAndTextUtils.isFastRepeatClick()) {
            // Network is checked with the application context, not the adapter's context. Without
            // a network, ToastUtil.showNoNetwork is called and the presenter is not touched.
            if (NetworkAndTextUtils.hasNetwork(XApplication.getAppContext())) {
                ((BaseActivity) clickHandler.adapter.context).getDisplayPresenter().openComments(clickHandler.adapter.articleInfo.getArticleId(), clickHandler.adapter.articleInfo.getTitle());
            } else {
                ToastUtil.showNoNetwork();
            }
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the caught throwable is thrown as-is.
        throw (T) thrown;
    }
}
