/*
 * Handles a tap on one book in the horizontal home list. onClick builds an AspectJ JoinPoint from
 * the static part prepared when the class loads, packs itself, the view and that join point into a
 * HomeItemHorizonClickCall, hands the linked closure to the click aspect, and then reports the
 * click through the Sensors Data SDK. The book-opening work lives in the static handleClick, which
 * is reached only through that closure's run method and reads the adapter's presenter and the
 * captured book.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeItemHorizonAdapter1$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final  HomeItemHorizonAdapter1 adapter;
    static {
        initJoinPoints();
    }

    HomeItemHorizonAdapter1$1(HomeItemHorizonAdapter1 adapter, BookListItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    final BookListItemInfo info;
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                cn.leo.click.d clickAspect = cn.leo.click.d.d();
                // The order listener, view, join point must match the casts in
                // HomeItemHorizonClickCall.run, or they throw ClassCastException.
                Object[] args = {this, v, joinPoint};
                // 点击交给切面处理，由切面决定是否执行 handleClick
                clickAspect.a(new HomeItemHorizonClickCall(args).linkClosureAndJoinPoint(69648));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } catch (Throwable t) {
                // Any Throwable, checked ones included, leaves onClick unchanged and unwrapped.
                throw rethrow(t);
            }
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeItemHorizonAdapter1.java", com.calsazo.calsazo.adapter.HomeItemHorizonAdapter1$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HomeItemHorizonAdapter1$1", "android.view.View", "view", "", "void"), 84);
    }

    static final void handleClick(com.calsazo.calsazo.adapter.HomeItemHorizonAdapter1$1 listener, View v, JoinPoint joinPoint) {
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
