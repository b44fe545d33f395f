/*
 * Handles clicks on the top row's second "view all" area: if the network check passes and an
 * OnSelectListener is set, it calls onSelected(false) on the adapter's listener. onClick does not
 * run that body itself. It builds a join point from the static part prepared at class load and
 * packs this, the view and the join point for DubPlayerBottomClickInvoker2. It passes the linked
 * result to the object returned by cn.leo.click.d.d() and then reports the click to the Sensors
 * Data tracker.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DubPlayerBottomPartAdapter$2 implements View.OnClickListener {
    /**
     * Filled once by ajc$preClinit in the static initialiser, so each click only needs
     * Factory.makeJP to add the target and the argument.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final DubPlayerBottomPartAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {

        Factory factory = new Factory("DubPlayerBottomPartAdapter.java", DubPlayerBottomPartAdapter$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.DubPlayerBottomPartAdapter$2", "android.view.View", "v", "", "void"), 258);
    }

    DubPlayerBottomPartAdapter$2(DubPlayerBottomPartAdapter dubPlayerBottomPartAdapter) {
        this.adapter = dubPlayerBottomPartAdapter;
    }

    static final void onClick_aroundBody0(DubPlayerBottomPartAdapter$2 clickListener, View view, JoinPoint joinPoint) {
        // The network check runs first, and the listener is reached only when that check returns
        // true and a listener has been set.
        if (NetworkAndTextUtils.checkNetworkAndNotify(clickListener.adapter.presenter.getContext()) && clickListener.adapter.listener != null) { //选择作品，点击查看更多作品
            clickListener.adapter.listener.onSelected(false);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] closureArgs = new Object[]{this, v, joinPoint};
            clickAspect.a(new DubPlayerBottomClickInvoker2(closureArgs).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Checked throwables escape unchanged through sneakyThrow, since onClick cannot
            // declare them; if the call above throws, the Sensors Data tracking call is skipped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
