/*
 * Reads app and device facts: the version name and code from this package's PackageInfo, manifest
 * meta-data from its ApplicationInfo, brand, model and release from Build, and a network label
 * mapped from the numeric code of CommonUtils.getNetworkType.
 */
package com.calsazo.calsazo.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 说明：设备与应用信息：版本、品牌型号、系统版本、网络类型与 manifest 的 meta-data.
 */
public class DeviceUtils {

    /**
     * The array is indexed by the code CommonUtils.getNetworkType returns, so that code must stay
     * within 0 to 4. For example, 1 maps to "WIFI".
     */
    private static final String[] NETWORK_NAMES = {"NONE", "WIFI", "MOBILE", "3G", "4G"};

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Returns null when the lookup fails. The two version getters turn that null into "" and 0.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** A meta-data value of the application in the manifest (e.g. APP_ID, CHANNEL_ID); "" when absent. */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all. String.valueOf
            // turns values such as integers into text.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The active network by CommonUtils.getNetworkType's code: NONE, WIFI, MOBILE, 3G or 4G. */
    public static String getNetworkType(Context context) {
        return NETWORK_NAMES[CommonUtils.getNetworkType(context)];
    }
}
