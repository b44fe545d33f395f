package com.calsazo.calsazo.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

/**
 * Registers the play service's and the notification's broadcast receivers for one action each,
 * and sends those actions. The notification's buttons send them through PendingIntents, so the
 * receivers are registered with the context, not locally.
 */
public class ServiceHelper {
    private static final ServiceHelper INSTANCE = new ServiceHelper();

    public static ServiceHelper getInstance() {
        return INSTANCE;
    }

    public void registerReceiver(Context context, BroadcastReceiver receiver, String action) {
        IntentFilter filter = new IntentFilter(action);
        // The overload with an export flag exists only from Android 13 (TIRAMISU); older releases
        // take the filter alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        // Throws IllegalArgumentException when the receiver is not registered with this context.
        context.unregisterReceiver(receiver);
    }

    public void sendBroadcast(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action);
        // extras may be null; the intent then carries only the action.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }
}
