/*
 * Handles a tap on a word card's voice button. onClick bundles itself, the view and a join point
 * into a VoicePlayClickInvoker, passes that to the object returned by cn.leo.click.d.d(), and then
 * records the click with SensorsDataAutoTrackHelper. handleVoiceClick, reached only through that
 * invoker's run, records a function tap with the adapter's sourceName, starts the button's Lottie
 * animation and plays the reading audio of the word at the stored position through
 * AudioPlayManager.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VoicePlayClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final GXFontCardPagerAdapter adapter;
    /**
     * The button given at construction; the animation is started on this field, not on the view
     * passed to handleVoiceClick.
     */
    final LottieAnimationView    voiceView;
    /**
     * Index into the adapter's words, fixed when instantiateItem built this listener.
     */
    final int                    position;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GXFontCardPagerAdapter.java", VoicePlayClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.GXFontCardPagerAdapter$4", "android.view.View", "v",
                        "", "void"), 137);
    }

    VoicePlayClickListener(GXFontCardPagerAdapter adapter, LottieAnimationView voiceView, int position) {
        this.adapter = adapter;
        this.voiceView = voiceView;
        this.position = position;
    }

    /**
     * Does nothing when the network is unavailable. Otherwise it records a tracking event, calls
     * playAnimation() on the voice view only when isAnimating() returns false, and plays the word's reading audio by
     * URL.
     */
    static final void handleVoiceClick(VoicePlayClickListener listener, View v, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.isNetworkDisconnected(listener.adapter.context)) {
            return;
        }
        SensorsTracker.getInstance()
                .trackFuncButtonTap("sku_知词解字", listener.adapter.sourceName, "sku_知词解字_播放", "播放");
        if (!listener.voiceView.isAnimating()) {
            listener.voiceView.playAnimation();
        }
        // The audio starts even if the animation was already running. The URL is read from words
        // at tap time, so the list must still hold this position.
        AudioPlayManager.INSTANCE.playByUrl(listener.adapter.words.get(listener.position).getReadingAudioUrl());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // Index order must match the casts in VoicePlayClickInvoker.run.
            Object[] state = {this, v, joinPoint};
            // 由点击切面决定是否执行 handleVoiceClick
            clickAspect.a(new VoicePlayClickInvoker(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Any Throwable is rethrown unwrapped, and the tracking call above is skipped.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
