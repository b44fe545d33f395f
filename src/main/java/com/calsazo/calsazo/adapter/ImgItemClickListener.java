/*
 * Handles clicks on one ImgItemAdapter item and is created on each bind with the adapter, holder
 * and position. onClick wraps itself, the view and a join point in an ImgItemClickClosure and
 * reports the click to Sensors Data. The closure's run calls handleClick, which forwards to the
 * adapter's listener.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ImgItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ImgItemAdapter adapter;
    final ImgItemAdapter.ImgItemViewHolder holder;
    /**
     * Captured at bind time, so after a data change it can differ from the holder's current
     * adapter position.
     */
    final int position;

    static {
        initPointcuts();
    }

    ImgItemClickListener(ImgItemAdapter adapter, ImgItemAdapter.ImgItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            cn.leo.click.d.d().a(new ImgItemClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(ImgItemClickListener imgItemClickListener, View v, JoinPoint joinPoint) {
        // The listener is looked up at click time, so one set after binding still receives clicks;
        // a null listener drops the click.
        if (imgItemClickListener.adapter.itemClickListener != null) {
            imgItemClickListener.adapter.itemClickListener.onItemClick(imgItemClickListener.holder, imgItemClickListener.holder.itemView, imgItemClickListener.position);
        }
    }

    private static void initPointcuts() {
        Factory factory = new Factory("ImgItemAdapter.java", ImgItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ImgItemAdapter$1", "android.view.View", "v", "", "void"), 59);
    }

    // rethrows any throwable from the click aspect unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast passes checked throwables through unwrapped.
        throw (T) thrown;
    }
}
