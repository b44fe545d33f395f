/*
 * Opens the book shown in one HomeHorizonAdapter row. If the network check passes, it calls the
 * presenter's showPage with the book's id. onClick packs itself, the View and a new JoinPoint into
 * a HomeHorizonBookClickClosure and passes it to cn.leo.click.d. It then reports the click to
 * SensorsData.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeHorizonBookClickListener implements View.OnClickListener {

    /**
     * The static initializer builds this once, and every instance shares it; each click adds only
     * its own target and View through Factory.makeJP.
     */
    private static JoinPoint.StaticPart clickPointcut = null;

    /**
     * This is the item bound when the listener was made, so a click always opens that book, even
     * after the holder is recycled.
     */
    private BookListItemInfo info;

    final HomeHorizonAdapter adapter;

    HomeHorizonBookClickListener(HomeHorizonAdapter adapter, BookListItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("HomeItemHorizonAdapter.java", HomeHorizonBookClickListener.class);
        clickPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "",
                        "android.view.View", "view", "", "void"), 80);


    }

    // The click is routed through the click aspect, which runs onClickBody via the closure.
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {

            JoinPoint clickFrame = Factory.makeJP(clickPointcut, this, this, v);
            cn.leo.click.d am = cn.leo.click.d.d();
            // Slots 0, 1 and 2 must keep this order, because the closure's run casts them back as
            // listener, View and JoinPoint.
            Object[] clickObjects = new Object[3];
            clickObjects[0] = this;
            clickObjects[1] = v;
            clickObjects[2] = clickFrame;
            am.a(new HomeHorizonBookClickClosure(clickObjects)
                    .linkClosureAndJoinPoint(69648));
            // This runs only when the handler returns normally; a throw skips tracking and goes to
            // rethrow.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    static final void onClickBody(HomeHorizonBookClickListener listener, View view, JoinPoint joinPoint) {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            return;
        }
        // This is reached only after a successful network check; it uses the item's book id.
        listener.adapter.presenter.showPage(listener.info.getBookId());

    }


    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable, checked ones included, leave unwrapped; the
        // RuntimeException return type only lets onClick write throw.
        throw (T) thrown;
    }

}
