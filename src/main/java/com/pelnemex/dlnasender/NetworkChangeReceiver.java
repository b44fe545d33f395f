/*
 * Reacts to connectivity broadcasts by resetting and restarting the DLNA manager's local service.
 * Losing the network or moving off Wi-Fi resets the manager's state; an active Wi-Fi network, when
 * no initialization is running, resets and then starts the local service on a background pool.
 */
package com.pelnemex.dlnasender;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.pelnemex.dlnasender.manager.TaskManager;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

public final class NetworkChangeReceiver extends BroadcastReceiver {

    public final DLNAManager service;

    public NetworkChangeReceiver(DLNAManager service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
            // No active network with a live registry just resets. With no network and a null
            // registry, control falls to the inner else below, which logs "network not wifi" and
            // resets.
            if (mNetworkInfo == null && service.registry != null) {
                DLNAManager.resetState(service);
            } else {
                if (mNetworkInfo != null && mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    // Skips the whole branch while a previous start is still marked initializing,
                    // so a repeated Wi-Fi broadcast does not reset a service mid-start.
                    if (!service.initializing) {
                        int logLevel = DLNAManager.logLevel;
                        WXCastLog.d("e", "start initLocalService");
                        DLNAManager.resetState(service);
                        TaskManager.getPool("initLocalService").execute(new Runnable() {
                            @Override
                            public void run() {
                                initLocalService();
                            }
                        });
                    }
                } else {
                    int logLevel = DLNAManager.logLevel;
                    WXCastLog.e("e", "network not wifi");
                    DLNAManager.resetState(service);
                }
            }
        }
    }

    /**
     * Runs on the pool thread; the flag brackets startLocalService so onReceive can see a start in
     * progress. There is no finally block, so if startLocalService throws, the flag stays true.
     */
    private void initLocalService() {
        DLNAManager.setInitializing(service, true);
        service.startLocalService();
        DLNAManager.setInitializing(service, false);
        int logLevel = DLNAManager.logLevel;
        WXCastLog.d("e", "start initLocalService end");
    }
}
