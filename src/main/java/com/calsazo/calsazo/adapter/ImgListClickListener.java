/*
 * Handles clicks on one lesson banner in ImgListAdapter and holds the adapter and the lesson.
 * onClick wraps itself, the view and a join point in an ImgListClickClosure and reports the click
 * to Sensors Data. handleClick, called from that closure's run, acts only if the network check
 * passes.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.LessonInfoBean;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ImgListClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ImgListAdapter adapter;
    final LessonInfoBean bean;

    static {
        initPointcuts();
    }

    ImgListClickListener(ImgListAdapter adapter, LessonInfoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The join point records this listener as both this and target, and the clicked view
            // as the argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            cn.leo.click.d.d().a(new ImgListClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(ImgListClickListener imgListClickListener, View v, JoinPoint joinPoint) {
        // When checkNetworkAndNotify returns false nothing else happens; otherwise the presenter
        // receives the lesson's speaker id, not the position or the clicked view.
        if (NetworkAndTextUtils.checkNetworkAndNotify(imgListClickListener.adapter.presenter.getContext())) {
            imgListClickListener.adapter.presenter.showGridText(imgListClickListener.bean.getSpeakerId());
        }
    }

    private static void initPointcuts() {
        Factory factory = new Factory("ImgListAdapter.java", ImgListClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ImgListAdapter$1", "android.view.View", "v", "", "void"), 76);
    }

    // rethrows any throwable from the click aspect unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast passes checked throwables through unwrapped.
        throw (T) thrown;
    }
}
