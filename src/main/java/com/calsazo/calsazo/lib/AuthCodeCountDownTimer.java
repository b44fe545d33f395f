/*
 * Runs one shared 60-second countdown that ticks each second and passes each tick and the finish
 * to every registered listener. Callers take the single instance, register listeners and start it
 * with the inherited CountDownTimer methods. remainingSeconds keeps the last whole-second value,
 * so listeners added late and isRunning can read it.
 */
package com.calsazo.calsazo.lib;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 单例验证码倒计时器
 */
public class AuthCodeCountDownTimer extends CountDownTimer {

    private static final long TOTAL_MILLIS = 60000L;
    private static final long INTERVAL_MILLIS = 1000L;
    private static final AuthCodeCountDownTimer INSTANCE = new AuthCodeCountDownTimer();
    private final List<AuthCodeListener> listeners = new ArrayList<>();
    private long remainingSeconds;

    public static AuthCodeCountDownTimer getInstance() {
        return INSTANCE;
    }

    private AuthCodeCountDownTimer() {
        super(TOTAL_MILLIS, INTERVAL_MILLIS);
    }

    public boolean isRunning() {
        // Reads false before the first tick and after onFinish resets the value. Because of
        // whole-second truncation, a tick at 800 ms left also stores 0.
        return remainingSeconds != 0;
    }

    public void addListener(@NonNull AuthCodeListener listener) {
        // Sends the current time first, so a listener added mid-countdown shows it before the next
        // tick. The list accepts the same listener twice.
        notifyCurrent(listener);
        listeners.add(listener);
    }

    public void removeListener(@NonNull AuthCodeListener listener) {
        if (listeners.contains(listener))
            listeners.remove(listener);
    }

    public void notifyCurrent(@NonNull AuthCodeListener listener) {
        if (remainingSeconds > 0)
            listener.updateAuthCodeTime(remainingSeconds);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so a first tick at about 59999 ms left gives 59.
        remainingSeconds = millisUntilFinished / 1000;
        for (AuthCodeListener listener : listeners) {
            listener.updateAuthCodeTime(remainingSeconds);
        }
    }

    @Override
    public void onFinish() {
        remainingSeconds = 0;
        for (AuthCodeListener listener : listeners) {
            listener.onAuthCodeTimeEnd();
        }
    }

    public interface AuthCodeListener {
        void updateAuthCodeTime(long remainingSeconds);

        void onAuthCodeTimeEnd();
    }
}
