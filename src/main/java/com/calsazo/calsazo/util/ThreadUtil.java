package com.calsazo.calsazo.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 说明：主线程与后台线程的任务调度.
 */
public class ThreadUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * A cached pool gives each concurrent task its own thread and reuses idle ones, so loads do
     * not wait on each other.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    /** Runs the task on the main thread: at once when called there, else posted to it. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the task has already run when this returns. From another thread
            // it runs later.
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }

    /** Runs the task on the main thread after delayMillis. */
    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }

    /** Runs the task on a background thread. */
    public static void runOnWorkThread(Runnable task) {
        WORKER.execute(task);
    }
}
