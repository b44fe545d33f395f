/*
 * Forwards a tap on one answer's audio area to the adapter's audio-play listener, passing the
 * answer's audio URL, the list position and the duration value fixed at construction. onClick
 * builds an AspectJ join point, wraps the listener, the view and that join point in a closure, and
 * hands the closure to `a` on the object returned by `d.d()`. It then reports the click to Sensors
 * Data auto-tracking. The static onClickBody overload takes the listener as an explicit first
 * argument, matching the {this, v, joinPoint} order of the array given to the closure.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.StorySpeakAudioBean;
import com.calsazo.calsazo.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClickListenerPlay implements View.OnClickListener {
    final StorySpeakAudioListAdapter adapter;
    final StorySpeakAudioBean.AnswerListBean answer;
    /**
     * Adapter position captured when the row was bound; it is not re-read at click time.
     */
    final int position;
    /**
     * Built by the adapter as audioLength * 1000 (12 becomes 12000) and passed on unchanged,
     * widened to long, as the listener's audioTimeLength.
     */
    final int durationTp;

    ClickListenerPlay(StorySpeakAudioListAdapter adapter1, StorySpeakAudioBean.AnswerListBean answer1, int position1, int durationTp1) {
        adapter = adapter1;
        answer = answer1;
        position = position1;
        durationTp = durationTp1;
    }
    /**
     * Both checks must pass: an audio URL that StringUtils.isEmpty treats as empty, or no listener
     * set on the adapter, turns the click into a no-op.
     */
    private void onClickBody(View v, JoinPoint joinPoint) {
        if (!StringUtils.isEmpty(answer.getAudioUrl())) {
            if (adapter.audioPlayListener != null) {
                adapter.audioPlayListener.onAudioPlay(answer.getAudioUrl(), position, durationTp);
            }
        }
    }

    /**
     * Set once in the static initializer and read by every onClick when building that click's join
     * point.
     */
    private static JoinPoint.StaticPart joinPointBinding = null;

    static {
        ajc$postClinit();
    }

    private static void ajc$postClinit() {
        Factory factory = new Factory("StorySpeakAudioListAdapter.java", ClickListenerPlay.class);
        joinPointBinding = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.StorySpeakAudioListAdapter$3", "android.view.View", "v", "", "void"), 235);
    }

    /**
     * Static bridge that reaches the private body through an explicit instance argument.
     */
    static final void onClickBody(ClickListenerPlay vh1, View v, JoinPoint joinPoint) {
        vh1.onClickBody(v, joinPoint);
    }


    // The click body runs through the single-click aspect via the woven closure.
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Any Throwable raised while building the join point, running the closure or tracking is
        // rethrown unchanged.
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointBinding, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] closureArgs = {this, v, joinPoint};
            clickAspect.a(new StorySpeakAudio3ClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
            // Reached only if the call to `a` returns normally.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to T is erased at run time, so t is thrown as-is, checked or not. The
     * RuntimeException return type only lets callers write `throw sneakyThrow(t)`; the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
