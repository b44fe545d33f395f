/*
 * Click listener attached to each audio play list row. It carries the adapter, the row's
 * CommonAudioBean and the row's bound position. onClick does not call the adapter's listener
 * directly: it puts itself, the clicked view and an AspectJ join point in an array, wraps that in
 * an AudioPlayClickJoinPoint, passes the linked result on, and then records the click with
 * SensorsDataAutoTrackHelper. handleClick holds the click body, which reports the bean's main id,
 * media id and the position to the adapter's OnPlayItemClickListener.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.audio.CommonAudioBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AudioPlayListAdapter$1 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; each click makes a
     * runtime join point from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final AudioPlayListAdapter adapter;
    final CommonAudioBean bean;
    final int position;
    private static void initJoinPoints() {
        Factory factory = new Factory("AudioPlayListAdapter.java", AudioPlayListAdapter$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.AudioPlayListAdapter$1", "android.view.View", "view", "", "void"), 106);
    }

    static {
        initJoinPoints();
    }

    /**
     * Position is the adapter position at bind time; setAudioList's notifyDataSetChanged causes
     * rebinds that create fresh listeners.
     */
    AudioPlayListAdapter$1(AudioPlayListAdapter adapter, CommonAudioBean commonAudioBean, int position) {
        this.adapter = adapter;
        this.bean = commonAudioBean;
        this.position = position;
    }

    static final void handleClick(AudioPlayListAdapter$1 clickListener, View view, JoinPoint clickJoinPoint) {
        // The listener field is read at click time, so one set after binding still gets the click;
        // with none set the click does nothing.
        if (clickListener.adapter.itemClickListener != null) {
            clickListener.adapter.itemClickListener.onItemClick(clickListener.bean.getMainId(),clickListener.bean.getMediaId(), clickListener.position);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            cn.leo.click.d litener = cn.leo.click.d.d();
            Object[] objects=new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)};
            litener.a(new AudioPlayClickJoinPoint(objects).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, because the cast to T is erased at
     * runtime; the RuntimeException return type only lets onClick write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
