/*
 * Handles a click on a home list item at a stored position. If the network check passes, it
 * applies the adapter's topicTitle at that position and then calls the presenter's
 * showNetworkError. onClick packs itself, the View and a new JoinPoint into a
 * HomeAdapterEighthClickClosure and passes it to cn.leo.click.d. It then reports the click to
 * SensorsData.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeAdapterEighthClickListener implements View.OnClickListener {

    /**
     * The static initializer builds this once, and every instance shares it; each click adds only
     * its own target and View through Factory.makeJP.
     */
    private static JoinPoint.StaticPart clickPointcut = null;

    private int position;

    /**
     * Package-private so onClickBody, which is static, can reach the adapter's presenter and
     * titles through the listener.
     */
    final HomeAdapter homeAdapter;

    HomeAdapterEighthClickListener(HomeAdapter adapter, int position) {
        this.homeAdapter = adapter;
        this.position = position;
    }

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("HomeAdapter.java", HomeAdapterEighthClickListener.class);

        clickPointcut =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HomeAdapter$16",
                                "android.view.View", "", "", "void"), 744);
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
            am.a(new HomeAdapterEighthClickClosure(clickObjects)
                    .linkClosureAndJoinPoint(69648));
            // This is reached only when the handler returns normally; a throw skips tracking and
            // goes to rethrow.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    static final void onClickBody(HomeAdapterEighthClickListener listener,
                                  View view,
                                  JoinPoint joinPoint) {
        // A failed check ends the click before any title or presenter change.
        if (!NetworkAndTextUtils.checkNetworkAndNotify(listener.homeAdapter.presenter.getContext())) {
            return;
        }
        HomeAdapter.applyTitle(listener.homeAdapter, listener.position, listener.homeAdapter.topicTitle);
        listener.homeAdapter.presenter.showNetworkError();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable, checked ones included, leave unwrapped
        // without a throws clause. The RuntimeException return type only lets onClick write throw.
        throw (T) thrown;
    }
}
