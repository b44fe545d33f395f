/*
 * Handles a tap on one row of the vertical home list. onClick wraps itself, the view and a
 * JoinPoint built from the class-load static part in a HomeItemVerticalClickCall, hands it to the
 * click aspect, and then reports the click through the Sensors Data SDK. The static handleClick,
 * reached only through that closure, opens the captured book through the adapter's presenter.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeItemVerticalAdapter$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BookListItemInfo info;
    final  HomeItemVerticalAdapter adapter;

    static {
        initJoinPoints();
    }

    HomeItemVerticalAdapter$1(HomeItemVerticalAdapter adapter, BookListItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The order listener, view, join point must match the casts in
            // HomeItemVerticalClickCall.run, or they throw ClassCastException.
            Object[] args = {this, v, joinPoint};
            // 点击交给切面处理，由切面决定是否执行 handleClick
            clickAspect.a(new HomeItemVerticalClickCall(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable t) {
            // Any Throwable, checked ones included, leaves onClick unchanged and unwrapped.
            throw rethrow(t);
        }
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeItemVerticalAdapter.java", com.calsazo.calsazo.adapter.HomeItemVerticalAdapter$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HomeItemVerticalAdapter$1", "android.view.View", "view", "", "void"), 108);
    }

    static final void handleClick(com.calsazo.calsazo.adapter.HomeItemVerticalAdapter$1 listener, View v, JoinPoint joinPoint) {
        // Nothing happens when the network check returns false.
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            listener.adapter.presenter.showPage(listener.info.getBookId());
        }
    }

    // 不经声明地重新抛出原异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
