/*
 * Tracks connectivity changes through a single receiver instance and notifies listeners when only
 * mobile data is connected. register and unregister attach and detach that instance from a given
 * context. Listeners sit in one static list shared by all callers, and a listener that is already
 * present is not added again. A Wi-Fi connection is only logged.
 */
package com.calsazo.calsazo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.net.NetStateListener;

import java.util.ArrayList;
import java.util.List;

public class NetStateChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // The mobile-only check is made first, so listeners are notified only in that case; a
            // Wi-Fi connection is logged without notifying anyone.
            if (NetworkAndTextUtils.isOnlyMobileConnected(context)) {
                LogUtil.info("===============mobile");
                notifyMobileConnected();
            } else if (NetworkAndTextUtils.isWifiConnected(context)) {
                LogUtil.info("===============wifi");
            }
        }

    }

    private void notifyMobileConnected() {
        // Listeners are called in the order they were added, on the thread that delivers the
        // broadcast.
        for (NetStateListener listener : listeners) {
            listener.onNetMobileConnected();
        }
    }

    /**
     * The holder idiom creates the instance when Holder is first touched. JVM class initialisation
     * makes that creation happen once.
     */
    private static class Holder {
        private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    }

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The same instance is always registered, so every context's connectivity broadcasts reach
        // the shared listener list.
        context.registerReceiver(Holder.INSTANCE, filter);
    }

    public static void unregister(Context context) {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered with this context.
        context.unregisterReceiver(Holder.INSTANCE);
    }

    private static List<NetStateListener> listeners = new ArrayList<NetStateListener>();

    public static void addListener(NetStateListener listener) {
        if (listener == null) {
            return;
        }

        // A listener already in the list is not added again, so each one is notified once per
        // change.
        if (listeners.contains(listener)) {
            return;
        }

        listeners.add(listener);
    }

    public static void removeListener(NetStateListener listener) {
        if (listener == null) {
            return;
        }

        // Removing a listener that is not in the list does nothing.
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }
}
