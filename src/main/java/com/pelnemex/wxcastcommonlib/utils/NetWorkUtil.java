package com.pelnemex.wxcastcommonlib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.pelnemex.dlnasdk.util.DLNANetWorkUtil;

import java.lang.reflect.Method;

/**
 * The phone's local network state: Wi-Fi, hotspot and address.
 */
public final class NetWorkUtil {

    private NetWorkUtil() {
    }

    /** Whether the phone is connected to a Wi-Fi network. */
    public static boolean isWifiConnect(Context context) {
        if (context == null) {
            return false;
        }
        // Only the active network counts, so Wi-Fi that is connected while another network is
        // active reads as not connected.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Whether the phone's Wi-Fi hotspot is on. */
    public static boolean isApOn(Context context) {
        if (context == null) {
            return false;
        }
        // The application context is used so WifiManager does not hold an Activity.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            // isWifiApEnabled is a hidden WifiManager method, so it is reached by reflection. Any
            // failure, a null result included, reads as off.
            Method method = manager.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            return (Boolean) method.invoke(manager);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    /** The phone's IP address on the local network. */
    public static String getIpAddress(Context context) {
        return DLNANetWorkUtil.getIpAddress(context);
    }
}
