/*
 * Row click listener that RecommendAdapter creates for each bound book, keeping the adapter and
 * that book. onClick builds an AspectJ join point for the click, packs this listener, the view and
 * the point into a RecommendAdapter1ClickInvoker handed to cn.leo.click.d.d().a, then reports the
 * click to SensorsDataAutoTrackHelper. The click's effect lives in the static onClickBody.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RecommendAdapter$1 implements View.OnClickListener {
    /**
     * Built once by the static initializer, so it is set before any onClick can run makeJP with
     * it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final RecommendAdapter adapter;
    final BookListItemInfo info;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendAdapter.java",
                RecommendAdapter$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.calsazo.calsazo.adapter.main.RecommendAdapter$1", "android.view.View", "view", "", "void"), 116);
    }

    RecommendAdapter$1(RecommendAdapter adapter, BookListItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d.d().a(
                    new com.calsazo.calsazo.adapter.main.RecommendAdapter1ClickInvoker(new Object[]{this, view, point})
                            .linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves unchanged; rethrow never returns, so the throw
            // in front only satisfies Java's flow rules.
            throw rethrow(throwable);
        }
    }

    /**
     * Opens the book through the presenter only when checkNetworkAndNotify returns true for the
     * presenter's context; otherwise the click does nothing here.
     */
    static final void onClickBody(RecommendAdapter$1 adapter1, View view, JoinPoint point) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(adapter1.adapter.presenter.getContext())) {
            adapter1.adapter.presenter.showPage(adapter1.info.getBookId());
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
