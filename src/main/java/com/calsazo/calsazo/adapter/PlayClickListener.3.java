package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.Poem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for a row's share area. onClick hands the work to handleClick through the click
 * aspect, which may run it or not.
 */
class PlayClickListener implements View.OnClickListener {

    final Poem poem;
    final PoemAudioListBehaviorAdapter adapter;

    PlayClickListener(PoemAudioListBehaviorAdapter adapter, Poem poem) {
        this.adapter = adapter;
        this.poem = poem;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The closure carries this listener, the view and the join point. handleClick receives
            // them in that order.
            cn.leo.click.d.d().a(new PlayClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Throws any Throwable from the aspect as is, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 切面可能抛出受检异常，原样抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * joinPoint
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("PoemAudioListBehaviorAdapter.java", PlayClickListener.class);
        // The signature names the adapter's first anonymous class, so matching aspect advice still
        // applies after the move into this class.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemAudioListBehaviorAdapter$1", "android.view.View", "v", "", "void"), 187);
    }

    /**
     * 方法实现
     */
    static final void handleClick(PlayClickListener listener, View v, JoinPoint joinPoint) {
        // A click without a registered listener does nothing. The listener gets the poem id.
        if (null != listener.adapter.onItemClickListener) {
            listener.adapter.onItemClickListener.onItemClick(listener.poem.getPoemId());
        }
    }
}
