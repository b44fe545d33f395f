/*
 * Handles a tap on one card of the column adapter. onClick wraps the tap in an AspectJ join point
 * and hands it, with the listener and view, to the click aspect, then reports the view click to
 * the SensorsData auto-track helper. handleClick does the work: after a passing network check, and
 * only for an item with a jump URL, it records a tracking event and opens the URL through
 * UrlRouter. Adapter fields are read at tap time, not at bind time.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.main.OperateItem;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.UrlRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HorizonRecycleColumnAdapter$1 implements View.OnClickListener {
    /**
     * Built once by the static initializer and reused by every onClick as the signature part of
     * its join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HorizonRecycleColumnAdapter adapter;
    final int position;
    final OperateItem item;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("HorizonRecycleColumnAdapter.java", HorizonRecycleColumnAdapter$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.main.HorizonRecycleColumnAdapter$1",
                        "android.view.View", "view", "", "void"), 99);
    }

    HorizonRecycleColumnAdapter$1(HorizonRecycleColumnAdapter adapter, OperateItem item,
                                  int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    // Click body run by the click aspect through its closure
    static final void handleClick(HorizonRecycleColumnAdapter$1 listener, View view, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify
                (listener.adapter.presenter.getContext())) {
            String url = listener.item.getJumpUrl();
            if (!StringUtils.isEmpty(url)) {
                // Tracking comes before navigation; columnType and columnName are still 0 and null
                // if setColumnInfo was never called.
                SensorsTracker.getInstance().trackOperateLocClick(CommonUtils.getReadingModeName
                        (listener.adapter.columnType), "图书-动态运营区", 8, listener.adapter.columnName,
                        listener.position, listener.item.getName());
                UrlRouter.openUrl(listener.adapter.presenter.getContext(), url);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d aspect = cn.leo.click.d.d();
            // Element order matches handleClick's parameters: listener, view, join point.
            Object[] closureArgs = {this, view, joinPoint};
            aspect.a(new HorizonRecycleColumnClickInvoker(closureArgs).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave onClick unwrapped and without a
     * throws clause; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
