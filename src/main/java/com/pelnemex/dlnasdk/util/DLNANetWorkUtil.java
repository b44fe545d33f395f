/*
 * Finds this device's local IPv4 address. getAllIpAddress walks every network interface and
 * collects non-loopback IPv4 addresses keyed by interface name. getIpAddress then picks one entry
 * from that map, preferring an interface whose name contains "wlan". A Wi-Fi-manager lookup and a
 * converter from the packed int form to dotted text are also provided.
 */
package com.pelnemex.dlnasdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DLNANetWorkUtil {
    private static final String TAG = "DLNANetWorkUtil";

    /**
     * 获取所有网络ip地址
     *
     * @return 所有网络ip地址<网络名字，网络ip>  示例<"p2p0",192.168.49.1> 、<"wlan0",192.168.31.10>
     */
    // rebuild the interface status (Linux equivalent "ifconfig") using the
    // NetworkInterface class:
    public static Map<String, String> getAllIpAddress() {
        // HashMap iteration order is unspecified, which matters when getIpAddress finds no "wlan"
        // key.
        Map<String, String> map = new HashMap<>();
        try {

            // getNetworkInterfaces can return null, and the loop condition treats that as having
            // no interfaces.
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en == null ? false : en
                    .hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();

                WXCastLog.i("tag", "网络名字：" + nif.getDisplayName());

                for (Enumeration<InetAddress> inet = nif.getInetAddresses(); inet
                        .hasMoreElements(); ) {
                    InetAddress ip = inet.nextElement();
                    if (ip != null && !ip.isLoopbackAddress()
                            && ip instanceof Inet4Address) {//只处理ipv4地址
                        String host_address = ip.getHostAddress();
                        if (!TextUtils.isEmpty(host_address)) {

                            // The key falls back from display name to name, and then to the
                            // current map size as text, for example "2" when two entries are
                            // already stored.
                            String key = nif.getDisplayName();
                            if (TextUtils.isEmpty(key))
                                key = nif.getName();
                            if (TextUtils.isEmpty(key))
                                key = map.size() + "";

                            // An interface with several IPv4 addresses keeps only the last one,
                            // because each put overwrites the same key.
                            map.put(key, host_address);
                        }
                    }
                }
            }
        } catch (Exception ex) {

            // Any exception ends the scan, but the entries gathered before it are still returned.
            WXCastLog.e(ex, "getLocalIpAddress() ex");
        }

        WXCastLog.d(TAG, " getAllIpAddress : " + map);
        return map;
    }

    @SuppressLint("WifiManagerPotentialLeak")
    private static String getWifiIpAddress(Context context) {
        try {
            // Returns "" when Wi-Fi is off, when there is no connection info, or when any
            // exception is thrown.
            WifiManager mWifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            if (!mWifiManager.isWifiEnabled()) {
                return "";
            }
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            if (wifiInfo == null) {
                return "";
            }
            int ipAddress = wifiInfo.getIpAddress();
            return intToIp(ipAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 将ip的整数形式转换成ip形式
     */
    public static String intToIp(int i) {
        // The lowest byte comes first: 0x0A1FA8C0 gives 192.168.31.10. The & 0xFF mask keeps each
        // part in the range 0 to 255 even when i is negative.
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
                + "." + ((i >> 24) & 0xFF);
    }


    private static boolean ipAvailable(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        if ("0.0.0.0".equals(ip)) {
            return false;
        }
        return true;
    }

    /**
     * 获取连接wifi的ip地址
     */
    public static String getIpAddress(Context context) {
        String ip = "";
        Map<String, String> allNetWorkAddress = getAllIpAddress();
        if (!allNetWorkAddress.isEmpty()) {
            Iterator iter = allNetWorkAddress.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                ip = (String) entry.getValue();
                if (((String) entry.getKey()).contains("wlan")) {
                    break;
                }
            }
        }
        WXCastLog.i(TAG, "get ip:" + ip);
        return ip;


    }
}
