/*
 * Shares one resend countdown of about 120 seconds that ticks each second and pushes each
 * whole-second value, and then the finish, to the registered listeners. A listener added mid-run
 * gets the current value at once through notifyCurrent, and isRunning reads the same stored value.
 * Two private helpers can rewrite the inherited interval and total duration through reflection.
 */
package com.calsazo.calsazo.lib;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 单例--重发消息倒计时器
 */
public class ResendCountDownTimer extends CountDownTimer {

    /**
     * With the extra 999 ms, a first tick at about 120990 ms left truncates to 120 seconds.
     */
    private static long totalMillis = 120999L;

    private static final long INTERVAL_MILLIS = 1000L;

    private static final ResendCountDownTimer INSTANCE = new ResendCountDownTimer();

    private final List<ResendListener> listeners = new ArrayList<>();

    private long remainingSeconds;

    public static ResendCountDownTimer getInstance() {
        return INSTANCE;
    }

    private ResendCountDownTimer() {
        super(totalMillis, INTERVAL_MILLIS);
    }

    public boolean isRunning() {
        // The value is 0 before any tick has run and after onFinish, so this reads false in both
        // cases.
        return remainingSeconds != 0;
    }

    public void addListener(@NonNull ResendListener listener) {
        notifyCurrent(listener);
        listeners.add(listener);
    }

    public void removeListener(@NonNull ResendListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * 手动调用更新剩余时间
     */
    public void notifyCurrent(@NonNull ResendListener listener) {
        if (remainingSeconds > 0) {
            listener.onCountdownTick(remainingSeconds);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        remainingSeconds = millisUntilFinished / 1000;
        for (ResendListener listener : listeners) {
            listener.onCountdownTick(remainingSeconds);
        }
    }

    @Override
    public void onFinish() {
        remainingSeconds = 0;
        for (ResendListener listener : listeners) {
            listener.onCountdownEnd();
        }
    }

    public interface ResendListener {
        void onCountdownTick(long remainingSeconds);

        void onCountdownEnd();
    }

    // 通过反射修改CountDownTimer的间隔与总时长
    private void setCountdownInterval(long interval) {
        // Writes the private mCountdownInterval field of android.os.CountDownTimer on the shared
        // instance. Any exception, such as a missing field, leaves the value as it was.
        try {
            Field field = Class.forName("android.os.CountDownTimer").getDeclaredField
                    ("mCountdownInterval");
            field.setAccessible(true);
            field.set(INSTANCE, interval);
        } catch (Exception e) {
        }
    }

    private void setMillisInFuture(long millisInFuture) {

        try {
            // Does the same for mMillisInFuture, the total duration the inherited timer counts
            // down from.
            Field field = Class.forName("android.os.CountDownTimer").getDeclaredField
                    ("mMillisInFuture");
            field.setAccessible(true);
            field.set(INSTANCE, millisInFuture);
        } catch (Exception e) {
        }

    }
}
