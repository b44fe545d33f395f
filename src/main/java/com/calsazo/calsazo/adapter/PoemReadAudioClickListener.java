/*
 * Handles a tap on a row's audio area in PoemReadAdapter. onClick does not play anything itself.
 * It builds an AspectJ JoinPoint and packs it with itself and the view into a
 * PoemReadAudioClickInvoker. It hands that closure to cn.leo.click.d, then reports the click to
 * SensorsDataAutoTrackHelper. playAudio, reached through the invoker's run method, does the work.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.PoemReadBean;
import com.calsazo.calsazo.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PoemReadAudioClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PoemReadAdapter adapter;
    final PoemReadBean bean;
    final int position;

    static {
        initStaticParts();
    }

    /**
     * Runs once from the static initializer, so every JoinPoint made in onClick shares this
     * StaticPart.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("PoemRecycleAdapter.java", PoemReadAudioClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemRecycleAdapter$1",
                        "android.view.View", "v", "", "void"), 119);
    }

    PoemReadAudioClickListener(PoemReadAdapter adapter, PoemReadBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    /**
     * Does nothing when the bean has no audio URL or the adapter has no audioListener.
     */
    static final void playAudio(PoemReadAudioClickListener listener, View view, JoinPoint joinPoint) {
        if (!StringUtils.isEmpty(listener.bean.getAudioUrl())) {
            if (listener.adapter.audioListener != null) {
                listener.adapter.audioListener.play(listener.bean.getAudioUrl(), listener.adapter.poems, listener.position);
            }
        }
    }

    // The click goes through the single-click aspect, which runs playAudio via PoemReadAudioClickInvoker.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // Order matters: PoemReadAudioClickInvoker casts index 0 to the listener, index 1 to
            // the View and index 2 to the JoinPoint.
            Object[] state = {this, view, joinPoint};
            clickAspect.a(new PoemReadAudioClickInvoker(state).linkClosureAndJoinPoint(69648));
            // Runs only after the aspect call returns, so a throwing call leaves the click
            // untracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Throws any Throwable unchanged, checked ones included; the RuntimeException return type only
     * lets callers write throw rethrow(t), and it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
