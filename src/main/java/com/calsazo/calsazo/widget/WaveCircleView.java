package com.calsazo.calsazo.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The voice search's ripple around the record button: the rings of WaveSingleCircleView (same
 * R.styleable.WaveCircleView attributes), started and stopped as the recognizer listens.
 */
public class WaveCircleView extends WaveSingleCircleView {

    public WaveCircleView(Context context) {
        super(context);
    }

    public WaveCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Thin aliases for start() and stop() of WaveSingleCircleView; they keep no state of their
     * own.
     */
    public void startWave() {
        start();
    }

    public void stopWave() {
        stop();
    }
}
