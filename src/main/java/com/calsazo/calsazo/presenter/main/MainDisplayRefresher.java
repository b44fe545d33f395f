/*
 * Keeps one shared instance that owns a ProgressTimer, built with a tick listener and the value
 * 250, whose tick callback posts a Runnable to the display controller's UI thread.
 */
package com.calsazo.calsazo.presenter.main;

import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.ProgressTimer;

public class MainDisplayRefresher {
    private DisplayController displayController;

    private ProgressTimer refreshTask;

    private MainDisplayRefresher() {
        this.refreshTask = new ProgressTimer(new ProgressTimer.TickListener() {
            @Override
            public void onTick() {
                MainDisplayRefresher.this.displayController.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }, 250);
    }

    public static MainDisplayRefresher getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, so the single instance is
     * created lazily and only once.
     */
    public static class SingletonHolder {
        public static MainDisplayRefresher instance = new MainDisplayRefresher();
    }
}
