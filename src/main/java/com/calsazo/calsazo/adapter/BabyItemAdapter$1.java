/*
 * Click listener attached to each image-and-text item. It carries the adapter, the item's
 * ViewHolder and its bound position. onClick puts itself, the clicked view and an AspectJ join
 * point in an array, wraps that in a BabyItemClickJoinPoint, passes the linked result on, and then
 * records the click with SensorsDataAutoTrackHelper. handleClick holds the body that reports the
 * holder, its itemView and the position to the adapter's BabyItemClickListener.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BabyItemAdapter$1 implements View.OnClickListener {
    /**
     * Created once when the class loads and shared by all instances.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final BabyItemAdapter adapter;
    final BabyItemAdapter.ViewHolder holder;
    final int position;
    private static void initJoinPoints() {
        Factory factory = new Factory("BabyItemAdapter.java", BabyItemAdapter$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.BabyItemAdapter$1", "android.view.View", "v", "", "void"), 66);
    }

    static {
        initJoinPoints();
    }

    BabyItemAdapter$1(BabyItemAdapter babyItemAdapter, BabyItemAdapter.ViewHolder viewHolder, int position) {
        this.adapter = babyItemAdapter;
        this.holder = viewHolder;
        this.position = position;
    }

    static final void handleClick(BabyItemAdapter$1 clickListener, View v, JoinPoint clickJoinPoint) {
        // With no listener registered the click is dropped; the field is read at click time.
        if (clickListener.adapter.itemClickListener != null) {
            clickListener.adapter.itemClickListener.onItemClick(clickListener.holder, clickListener.holder.itemView, clickListener.position);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            cn.leo.click.d litener = cn.leo.click.d.d();
            Object[] objects=new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)};
            litener.a(new BabyItemClickJoinPoint(objects).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, because the cast to T is erased;
     * the return type only lets onClick write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
