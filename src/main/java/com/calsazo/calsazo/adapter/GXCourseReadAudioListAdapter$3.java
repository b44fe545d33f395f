/*
 * Click listener for the audio area of one row of GXCourseReadAudioListAdapter, carrying that
 * row's audio, position and duration as they were at bind time. onClick does not act on the click
 * itself. It builds a join point for the call, passes this, the view and the join point to an
 * invoker handed to the click tracker, and then reports the click to Sensors analytics.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.GXCourseReadAudioListItemAudio;
import com.calsazo.calsazo.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GXCourseReadAudioListAdapter$3 implements View.OnClickListener{
    final GXCourseReadAudioListItemAudio audio;

    final int position;
    /**
     * The adapter has already converted this to milliseconds, and it is widened to long when
     * forwarded.
     */
    final int durationMillis;
    final GXCourseReadAudioListAdapter adapter;
    GXCourseReadAudioListAdapter$3(GXCourseReadAudioListAdapter adapter, GXCourseReadAudioListItemAudio audio, int position, int durationMillis){
        this.adapter = adapter;
        this.audio = audio;
        this.position = position;
        this.durationMillis = durationMillis;
    }

    /**
     * Audio with an empty URL is ignored. Otherwise the URL, position and duration go to the
     * adapter's audioClickListener, and nothing happens when no listener is set.
     */
    static final void handleClick(GXCourseReadAudioListAdapter$3 _this, View view, JoinPoint joinPoint){
        if (StringUtils.isEmpty(_this.audio.getAudioUrl())) {
            return;
        }
        if (_this.adapter.audioClickListener != null) {
            _this.adapter.audioClickListener.onAudioClick(_this.audio.getAudioUrl(), _this.position, _this.durationMillis);
        }
    }

    /**
     * Built once when the class loads and reused for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static{
        Factory factory = new Factory("GXCourseReadAudioListAdapter.java",GXCourseReadAudioListAdapter$3.class);
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.calsazo.calsazo.adapter.GXCourseReadAudioListAdapter$3","android.view.View","v","","void"),270);
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View view){
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickTracker = cn.leo.click.d.d();
            Object[] args = { this , view ,  joinPoint };
            clickTracker.a(new GXCourseReadAudioClickInvoker3(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared. The
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
