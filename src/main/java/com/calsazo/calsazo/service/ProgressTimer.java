/*
 * Calls a TickListener at a fixed interval on a java.util.Timer thread, with the first tick right
 * after start. start does nothing while running and stop does nothing while stopped. Each start
 * creates a new Timer and TimerTask, and stop cancels only the task.
 */
package com.calsazo.calsazo.service;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressTimer {

    private final int intervalMs;
    private final TickListener callback;
    private boolean running=false;
    private TimerTask task;

    public ProgressTimer(TickListener callback, int intervalMs) {
        this.callback = callback;
        this.intervalMs = intervalMs;
    }

    public void stop() {
        if (!isRunning()) return;
        if (task !=null){
            task.cancel();
            running=false;
        }
    }

    public void start() {
        if (isRunning()) return;
        Timer timer=new Timer();
        task=new TimerTask() {
            @Override
            public void run() {
                callback.onTick();
            }
        };
        timer.schedule(task,0,intervalMs);
        running=true;
    }

    public boolean isRunning() {
        return running;
    }

    public interface TickListener {
        void onTick();
    }
}
