/*
 * Connectivity checks with and without a toast for the user, a one-second repeat-click guard, span
 * builders for indented, struck-through and red text, and helpers that slice long text into chunks
 * for logging. Connectivity uses NetworkCapabilities on Q and later and NetworkInfo before that.
 * The notify variants build on hasNetwork and show ToastUtil.showNoNetwork when offline. The click
 * guard keeps one timestamp shared by every caller in the process.
 */
package com.calsazo.calsazo.util;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import com.calsazo.calsazo.application.XApplication;

import java.io.File;

/**
 * 说明：网络状态检查与展示文本转换的工具方法集.
 */
public class NetworkAndTextUtils {
    public static final boolean DEBUG = true;
    /**
     * Time of the last click that isFastRepeatClick accepted; written only inside that
     * synchronized method.
     */
    private static long lastClickTime;

    /**
     * 检查是否有网络连接.
     */
    public static boolean hasNetwork(Context context) {
        boolean hasNetwork = false;
        ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // On Q and later only cellular, Wi-Fi or ethernet transports count, so an active network
        // with any other transport reports no network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Network activeNetwork = con.getActiveNetwork();
            NetworkCapabilities capabilities = con.getNetworkCapabilities(activeNetwork);
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    // Cellular data connection
                    hasNetwork = true;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    // Wifi connection
                    hasNetwork = true;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    // Ethernet connection
                    hasNetwork = true;
                }
            }
        } else {
            // Any exception from the older API is treated as offline.
            try {
                NetworkInfo info = con.getActiveNetworkInfo();
                hasNetwork = info != null && info.isConnected();
            } catch (Exception e) {
                hasNetwork = false;
            }
        }
        return hasNetwork;
    }

    public static boolean hasNetworkFromApp(){
        // Uses the application context and shows the no-network toast when offline.
        return checkNetworkAndNotify(XApplication.getInstance());
    }

    public static boolean checkNetworkAndNotify(Context context) {
        boolean hasNetwork =  NetworkAndTextUtils.hasNetwork(context);
        if(!hasNetwork){
            ToastUtil.showNoNetwork();
            return false;
        }
        else {
            return true;
        }
    }

    public static boolean isNetworkDisconnected(Context context) {
        return !hasNetwork(context);
    }

    /**
     * Returns the inverse of checkNetworkAndNotify: true means disconnected, and the toast is
     * shown only in that case.
     */
    public static boolean checkAndNotifyDisconnected(Context context){
        boolean connected =  NetworkAndTextUtils.hasNetwork(context);
        if(!connected)
            ToastUtil.showNoNetwork();

        return !connected;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Uses the per-type NetworkInfo lookup on every API level, unlike hasNetwork.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 当前连接的是数据网络.
     */
    public static boolean isOnlyMobileConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Both infos must be non-null, so a device that reports no Wi-Fi NetworkInfo returns false
        // even when mobile data is up.
        return wifiNetworkInfo != null && !wifiNetworkInfo.isConnected() &&
                mobileNetworkInfo != null && mobileNetworkInfo.isConnected();
    }

    /**
     * 防按钮被快速重复点击.
     */
    public static synchronized boolean isFastRepeatClick() {
        long currentTime = System.currentTimeMillis();
        // Measured from the last accepted click, not the last attempt: clicks at 0, 600 and 1200
        // ms are accepted, rejected and accepted, since 1200 - 0 >= 1000.
        if (currentTime - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }


    // 给字符串添加"缩进2个字"效果.
    public static SpannableStringBuilder indentSpan(String text) {
        String indent = "缩进";
        String content = indent + text;
        SpannableStringBuilder span = new SpannableStringBuilder(content);
        // The two-character prefix is drawn transparent, so it takes up two characters of width
        // without showing, which makes the indent.
        span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, indent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    // 给字符串添加"划删除线"效果.
    public static SpannableString strikeThroughSpan(String text) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    // 给字符串添加"红色"效果.
    public static SpannableString redTextSpan(String text) {
        SpannableString span = new SpannableString(text);
        // EXCLUSIVE_INCLUSIVE extends the red to text later inserted at the end of the span.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#ec503a")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return span;
    }


    /**
     * 按段截取超长文本.
     */
    public static void logLongText(String text) {
        // The text is trimmed first, then cut into 3500-character pieces: 8000 characters give
        // 0–3500, 3500–7000 and a final 1000-character piece taken by substring(index).
        text = text.trim();
        int index = 0;
        int step = 3500;
        while (index < text.length()) {
            String line = (text.length() <= index + step) ? text.substring(index) : text.substring(index, index + step);
            index += step;
        }
    }

    /**
     * 记录apk文件路径及其摘要.
     */
    public static void logApkFile(String filePath) {
        File apkFile = new File(filePath);
        if (apkFile.exists()) {
            // An existing file is logged with its path and the CryptoUtil.md5File value; a missing
            // one is logged with only the given path.
            String text = "----->apk-" + apkFile.toString() + "-" + CryptoUtil.md5File(apkFile);
            logLongText(text);
        } else {
            String text = "----->apk" + filePath;
            logLongText(text);
        }
    }

}
