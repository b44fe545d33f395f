/*
 * Turns a share tap into a share callback for a dub record row or an article row, chosen by which
 * constructor built the listener. The article path wraps the listener, the view and a join point
 * built from a static part made at class load in a ShareClickAdvice, then reports the click to
 * Sensors Data. The dub path calls the adapter's share listener directly.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.model.bean.dub.MyDubRecordListItem;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Forwards share clicks to the adapter's share listener with the record's member id.
 * Also built for ArticleListAdapter rows, whose click shares the article.
 */
class ShareClickListener implements View.OnClickListener {
    DubMineItemListAdapter adapter;
    MyDubRecordListItem item;

    ShareClickListener(DubMineItemListAdapter adapter, MyDubRecordListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Only the article constructor sets articleAdapter, so a null field means a dub record
        // tap.
        if (articleAdapter != null) {
            onArticleClick(v);
            return;
        }
        // The share listener is called only with a network, a set listener and a state other than
        // 0 or 1. If any of these fails, the tap is ignored; only the network case shows a notice.
        if (NetworkAndTextUtils.checkNetworkAndNotify(adapter.presenter.getContext())) {
            if (adapter.shareListener != null) {
                final int itemState = item.getUserState();
                if (itemState == 0 || itemState == 1) {
                    return;
                }
                adapter.shareListener.onShare(item.getDubMemberId());
            }
        }
    }

    /**
     * Declared with = null ahead of the static block, so the block's later assignment in source
     * order is the value kept.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    ArticleListAdapter articleAdapter;
    ArticleInfo article;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ArticleListStyle1AndStyle2Adapter.java", ShareClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleListStyle1AndStyle2Adapter$4",
                        "android.view.View", "v", "", "void"), 232);
    }

    ShareClickListener(ArticleListAdapter articleAdapter, ArticleInfo article) {
        this.articleAdapter = articleAdapter;
        this.article = article;
    }

    /**
     * Shares by article id. Nothing happens when the article adapter has no share listener.
     */
    static final void onClickBody(ShareClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.articleAdapter.shareListener != null) {
            listener.articleAdapter.shareListener.onArticleShare(listener.article.getArticleId());
        }
    }

    @SensorsDataInstrumented
    private void onArticleClick(View v) {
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
     * Works the same as sneakyThrow in PlayClickListener: the erased cast throws any Throwable
     * unchanged, and the return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
