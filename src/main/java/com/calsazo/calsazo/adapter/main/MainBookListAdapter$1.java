/*
 * Handles a click on one book-list row. It keeps the adapter and that row's book. On a click it
 * packs itself, the view and an AspectJ join point into a MainBookListClickInvoker, hands that on
 * through the d type, and then reports the click to Sensors Data. The row action itself is in
 * onClickBody: it opens the book's page through the adapter's presenter, but only when the network
 * check passes.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import cn.leo.click.d;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 选中点击事件
 */

class MainBookListAdapter$1 implements View.OnClickListener {
    /**
     * The adapter whose presenter supplies the Context and opens the page; it is set once per
     * listener, and each bind creates a new listener.
     */
    final MainBookListAdapter adapter;
    /**
     * The book of the row that was bound when this listener was made; only its id is read on
     * click.
     */
    final BookListItemInfo bookInfo;

    MainBookListAdapter$1(MainBookListAdapter adapter, BookListItemInfo bookInfo) {
        this.adapter = adapter;
        this.bookInfo = bookInfo;
    }

    /**
     * Built once by the static initializer below; makeJP in onClick needs it to be non-null.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoints();
    }

    //初始化点击事件的连接点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("MainBookListAdapter.java", MainBookListAdapter$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.main.MainBookListAdapter$1", "android.view.View", "view", "", "void"), 143);
    }

    /**
     * Static, so it receives the listener explicitly. If checkNetworkAndNotify returns false, no
     * page is opened.
     */
    static final void onClickBody(MainBookListAdapter$1 outerThis, View v, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(outerThis.adapter.presenter.getContext())) {
            outerThis.adapter.presenter.showPage(outerThis.bookInfo.getBookId());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            d tracker = d.d();
            // The order of this array (listener, view, join point) is the layout the invoker is
            // built with.
            Object param[] = {this, v, joinPoint};
            MainBookListClickInvoker aspect = new MainBookListClickInvoker(param);
            tracker.a(aspect.linkClosureAndJoinPoint(69648));
            // Runs only if the call above returns normally; if it throws, the catch skips this
            // tracking call.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable e) {
            // rethrow never returns; the throw here only satisfies the compiler's flow rules.
            throw rethrow(e);
        }
    }

    // 不做包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic T is erased, so this cast does nothing at run time and the original
        // Throwable, checked or not, leaves unchanged.
        throw (T) thrown;
    }
}
