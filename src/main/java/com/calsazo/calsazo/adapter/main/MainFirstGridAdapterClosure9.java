/*
 * Click listener for one book in the 更多好书 list. When checkNetworkAndNotify passes, it records a
 * click with the item's index and name, then asks the presenter to show the book's page. The index
 * and BookListItemInfo are captured when the listener is built, so a tap refers to that item even
 * if the list changes later. onClick routes the tap through a join point and clickAspect.a before
 * view tracking.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.SensorsTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MainFirstGridAdapterClosure9 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPointcut = null;

    static {
        // Runs at class load, so the pointcut exists before any click.
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("MainFirstGridAdapter.java", MainFirstGridAdapterClosure9.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.main.MainFirstGridAdapter$17", "android.view.View", "view", "", "void"), 834);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The click runs through the single-click aspect, which calls runClick.
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, (Object) this, (Object) this, (Object) v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = new Object[]{this, v, joinPoint};
            clickAspect.a(new MainFirstGrid9ClickInvoker(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    final MainFirstGridAdapter adapter;
    /**
     * Stored as given and sent to tracking as the item position.
     */
    final int index;
    final BookListItemInfo info;

    MainFirstGridAdapterClosure9(MainFirstGridAdapter adapter, int index, BookListItemInfo info) {
        this.adapter = adapter;
        this.index = index;
        this.info = info;
    }

    static final void runClick(MainFirstGridAdapterClosure9 closure, View view, JoinPoint joinPoint) {
        // A false result skips both tracking and navigation.
        if (NetworkAndTextUtils.checkNetworkAndNotify(closure.adapter.presenter.getContext())) {
            SensorsTracker.getInstance().trackOperateLocClick(CommonUtils.getReadingModeName(closure.adapter.pageType), "图书-更多好书", 9, "更多好书", closure.index, closure.info.getName());
            closure.adapter.presenter.showPage(closure.info.getBookId());
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable propagates as is, checked
        // or not.
        throw (T) thrown;
    }
}
