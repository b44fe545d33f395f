/*
 * Handles a tap on one book card of the default adapter. onClick wraps the tap in an AspectJ join
 * point and hands it, with the listener and view, to the click aspect, then reports the view click
 * to the SensorsData auto-track helper. handleClick, after a passing network check, records a
 * tracking event from the adapter's track info and asks the presenter to show the tapped book's
 * page.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HorizonRecycleDefaultAdapter$1 implements View.OnClickListener {
    /**
     * Created once in the static initializer; each onClick pairs it with the runtime listener and
     * view.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HorizonRecycleDefaultAdapter adapter;
    final BookListItemInfo info;
    final int position;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("HorizonRecycleDefaultAdapter.java", HorizonRecycleDefaultAdapter$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.main.HorizonRecycleDefaultAdapter$1",
                        "android.view.View", "view", "", "void"), 138);
    }

    HorizonRecycleDefaultAdapter$1(HorizonRecycleDefaultAdapter adapter, int position, BookListItemInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    // Click body run by the click aspect through its closure
    static final void handleClick(HorizonRecycleDefaultAdapter$1 listener, View view, JoinPoint joinPoint) {
        // Unlike the column listener there is no URL check: any item passing the network check is
        // tracked and opened by book id.
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            // pageSource, sourceType and columnName come from setTrackInfo and are null, 0 and
            // null if it was never called.
            SensorsTracker.getInstance().trackOperateLocClick(CommonUtils.getReadingModeName(listener.adapter.columnType), listener.adapter.pageSource, listener.adapter.sourceType, listener.adapter.columnName, listener.position, listener.info.getName());
            listener.adapter.presenter.showPage(listener.info.getBookId());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d aspect = cn.leo.click.d.d();
            // Array order follows handleClick's parameters: listener, view, join point.
            Object[] closureArgs = {this, view, joinPoint};
            aspect.a(new HorizonRecycleDefaultClickInvoker(closureArgs).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
