/*
 * Handles clicks on the buy button of the book details screen. onClick builds an AspectJ join
 * point for the click and hands it, with the listener and the view, to cn.leo.click.d.d() inside a
 * BookDetailsClickClosure1, then reports the click to the analytics helper. onBuyClick does the
 * actual work: it reads the adapter's current book info, records a button tap, and either shows a
 * toast or opens the item detail web page for the book's SKU id. The static join point part is
 * created once by the class initializer, before any click can arrive.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookDetailsAdapterClosure implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * The adapter is read on every click, so the handler sees the book info present at click time,
     * not at construction.
     */
    final BookDetailsAdapter owner;

    static {
        initJoinPoints();
    }

    BookDetailsAdapterClosure(BookDetailsAdapter adapter) {
        owner = adapter;
    }

    // The click is routed through the click aspect, which then calls the handler below
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new BookDetailsClickClosure1(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged, because onClick cannot declare
            // checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    static final void onBuyClick(BookDetailsAdapterClosure listener, View view, JoinPoint joinPoint) {
        // Without book info the click does nothing at all, not even the tap tracking.
        if (listener.owner.bookInfo != null) {
            String jdSkuId = listener.owner.bookInfo.getJdSkuId();
            SensorsTracker.getInstance().trackFuncButtonTap("图书_详情页", listener.owner.bookInfo.getName(), "图书_购买", "一键购书");
            // An empty SKU id means there is no store page to open, so the user gets a toast
            // instead of a web view.
            if (StringUtils.isEmpty(jdSkuId)) {
                ToastUtil.show("这本书还没有上架书城呢！");
            } else {
                KeplerApiManager.getWebViewService().openItemDetailsWebViewPage(jdSkuId, (KeplerAttachParameter) null);
            }
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BookDetailsAdapter.java", BookDetailsAdapterClosure.class);
        // The signature describes BookDetailsAdapter$1.onClick(View), so the join point reports
        // that method rather than this class's own name.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.BookDetailsAdapter$1", "android.view.View", "v", "", "void"), 363);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
