/*
 * Base class for presenters. It holds the DisplayController used for context and navigation,
 * supplies empty lifecycle hooks for subclasses to override, and wraps EventBus and
 * broadcast-receiver registration. The static invoke helpers forward a lifecycle call by
 * reflection to each presenter-typed field declared on a holder object, so a holder can drive all
 * of its presenters with one call.
 */
package com.calsazo.calsazo.presenter;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.Formatter;
import java.util.Locale;

import org.json.JSONException;

public abstract class BasePresenter {
    public static final int DEFAULT_MS_LATELY = 15 * 1000;
    public boolean needUpdate = true;
    public DisplayController displayController;

    /**
     * A Formatter writing into this builder with the default locale is created for each presenter.
     */
    private StringBuilder formatBuilder;
    Formatter formatter;

    public BasePresenter(DisplayController displayController) {
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        this.displayController = displayController;
    }

    public DisplayController getDisplayController() {
        return displayController;
    }

    /**
     * Subclasses may throw JSONException while reading intent data.
     */
    public void init(Intent bundle) throws JSONException {
    }


    public void onbackPressed() {
    }

    public void stop() {
        LogUtil.debug("============stop");
    }

    public void destroy() {
        LogUtil.debug("============destroy");
    }

    public void start() {

    }

    public void reload() {
    }

    public void pause() {
    }

    public void resume() {
    }


    public void registerEventBus() {
        // Every register must be matched by unregisterEventBus, or the bus keeps calling this
        // presenter.
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }


    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Skipped silently when there is no controller or context. Android's unregisterReceiver
        // throws for a receiver that was never registered.
        if (displayController != null && displayController.getContext() != null)
            displayController.getContext().registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (displayController != null && displayController.getContext() != null)
            displayController.getContext().unregisterReceiver(receiver);
    }

    public static void invokeStart(Object obj) {
        invoke(obj, "start");
    }

    public static void invokeStop(Object obj) {
        invoke(obj, "stop");
    }


    public static void invokePause(Object obj) {
        invoke(obj, "pause");
    }

    public static void invokeResume(Object obj) {
        invoke(obj, "resume");
    }

    public static void invokeReload(Object obj) {
        invoke(obj, "reload");
    }

    public static void invokeDestroy(Object obj) {
        invoke(obj, "destroy");
    }

    /**
     * Only fields declared on obj's own class are scanned, and a field qualifies when its declared
     * type is a BasePresenter subtype. The named public no-argument method is called on each
     * field's value. Any exception, including a null field value, is swallowed and ends the loop,
     * so later fields are skipped.
     */
    public static void invoke(Object obj, String method) {
        try {
            Field[] fields = obj.getClass().getDeclaredFields();
            for (Field field : fields) {
                if (BasePresenter.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    field.getType().getMethod(method).invoke(field.get(obj));
                }
            }
        } catch (Exception e) {
        }
    }
}
