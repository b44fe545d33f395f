/*
 * Click listener for the adapter's newBook. When hasNetworkFromApp reports a connection, it
 * records a click tagged 最新图书 with the book's name and asks the presenter to show that book's
 * page. onClick routes the tap through a join point and clickAspect.a, then records view tracking.
 * runClick reads newBook when tapped, so that field must be non-null by then.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MainFirstGridAdapterClosure15 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPointcut = null;

    static {
        // Class-load initialisation keeps clickPointcut set for every onClick.
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("MainFirstGridAdapter.java", MainFirstGridAdapterClosure15.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.main.MainFirstGridAdapter$7", "android.view.View", "v", "", "void"), 496);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The click runs through the single-click aspect, which calls runClick.
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, (Object) this, (Object) this, (Object) v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = new Object[]{this, v, joinPoint};
            clickAspect.a(new MainFirstGridAdapter15ClickInvoker(args).linkClosureAndJoinPoint(69648));
            // Skipped when clickAspect.a throws, because control jumps to the catch.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    final MainFirstGridAdapter adapter;

    MainFirstGridAdapterClosure15(MainFirstGridAdapter adapter) {
        this.adapter = adapter;
    }

    static final void runClick(MainFirstGridAdapterClosure15 closure, View view, JoinPoint joinPoint) {
        // Offline, the tap does nothing: this method does no tracking, no navigation and raises no
        // notice.
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            SensorsTracker.getInstance().trackOperateLocClick(CommonUtils.getReadingModeName(closure.adapter.pageType), "图书-最新图书", 6, "最新图书", 0, closure.adapter.newBook.getName());
            closure.adapter.presenter.showPage(closure.adapter.newBook.getBookId());
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the caught throwable leave unchanged, checked or not, without a
        // throws clause on onClick.
        throw (T) thrown;
    }
}
