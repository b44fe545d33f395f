/*
 * Runs one shared countdown, five seconds by default with one-second ticks, and relays each tick
 * to registered listeners as whole seconds left, then calls onFinish2 at the end. The single
 * instance is created eagerly, and secondsLeft and finished hold the state that isCounting,
 * isFinished and late-joining listeners read. Duration and interval can be changed afterwards only
 * by writing CountDownTimer's private fields through reflection.
 */
package com.calsazo.calsazo.lib;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton countdown timer that reports the remaining seconds to its listeners.
 */
public class CountDownManager extends CountDownTimer {

    private static final long interval = 1000;
    /**
     * Read once by the constructor; assigning it later has no effect on the running timer.
     */
    private static long millisInFuture = 5 * 1000;

    private static final CountDownManager instance = new CountDownManager();
    private final List<CountDownListener> listeners = new ArrayList<>();
    private boolean finished = false;

    private long secondsLeft;

    private CountDownManager() {
        super(millisInFuture, interval);
    }

    public static CountDownManager getInstance() {
        return instance;
    }

    /**
     * False before the first tick and after onFinish, and also after a final tick with under 1000
     * ms left, since that truncates to 0.
     */
    public boolean isCounting() {
        return secondsLeft != 0;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Sends the current value before adding, so a listener that joins mid-countdown shows it
     * without waiting for the next tick; adding the same listener twice doubles its callbacks.
     */
    public void addListener(@NonNull CountDownListener listener) {
        notifyListener(listener);
        listeners.add(listener);
    }

    public void removeListener(@NonNull CountDownListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void notifyListener(@NonNull CountDownListener listener) {
        if (secondsLeft > 0) {
            listener.onTick2(secondsLeft);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 4,987 ms left gives 4, and 999 ms gives 0.
        secondsLeft = millisUntilFinished / 1000;
        for (CountDownListener listener : listeners) {
            listener.onTick2(secondsLeft);
        }
    }

    @Override
    public void onFinish() {
        secondsLeft = 0;
        // finished stays true until a caller runs setFinished(false).
        CountDownManager.getInstance().setFinished(true);
        for (CountDownListener listener : listeners) {
            listener.onFinish2();
        }
    }

    @SuppressWarnings("PrivateApi")
    public void setCountdownInterval(long countdownInterval) {
        try {
            Class clazz = Class.forName("android.os.CountDownTimer");
            Field mCountdownInterval = clazz.getDeclaredField("mCountdownInterval");
            mCountdownInterval.setAccessible(true);
            mCountdownInterval.set(instance, countdownInterval);
        } catch (Exception e) {
            // reflection failed; keep the current value
        }
    }

    @SuppressWarnings("PrivateApi")
    public void setMillisInFuture(long millisInFuture) {
        try {
            Class clazz = Class.forName("android.os.CountDownTimer");
            Field mCountdownInterval = clazz.getDeclaredField("mMillisInFuture");
            mCountdownInterval.setAccessible(true);
            mCountdownInterval.set(instance, millisInFuture);
        } catch (Exception e) {
            // reflection failed; keep the current value
        }
    }

    public interface CountDownListener {
        void onTick2(long seconds);

        void onFinish2();
    }
}
