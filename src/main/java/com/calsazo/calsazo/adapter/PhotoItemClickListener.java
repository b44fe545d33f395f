/*
 * Handles a tap on a PhotoItemAdapter card. onClick packs the listener, the view and a join point
 * from the static pointcut into a PhotoItemClickRunner and hands it on, then reports the click to
 * the Sensors Data tracker. The runner calls handleClick, which passes the item's string form to
 * the adapter's displayPresenter.showCardText only when a network is available.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.PhotoItem;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PhotoItemClickListener implements View.OnClickListener {

    final PhotoItemAdapter adapter;
    final PhotoItem item;

    PhotoItemClickListener(PhotoItemAdapter adapter, PhotoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    static final void handleClick(PhotoItemClickListener listener, View v, JoinPoint joinPoint) {
        // Without a network the tap does nothing and gives no feedback.
        if (NetworkAndTextUtils.hasNetwork(listener.adapter.displayPresenter.getContext())) {
            listener.adapter.displayPresenter.showCardText(listener.item.toString());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // the click runs through the woven around advice, which calls handleClick
            PhotoItemClickRunner runner = new PhotoItemClickRunner(new Object[] {this, view, Factory.makeJP(pointcut, this, this, view)});
            cn.leo.click.d.d().a(runner.linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Built once in the static initializer, before any onClick can run.
     */
    private static JoinPoint.StaticPart pointcut = null;
    private static void initPointcut() {
        Factory factory = new Factory("PhotoItemAdapter.java", PhotoItemClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PhotoItemAdapter$1", "android.view.View", "view", "", "void"), 71);
    }
    static {
        initPointcut();
    }
}
