/*
 * Builds a device identifier by hashing two parts joined together. The first part is a digit
 * string taken from the lengths of Build fields. The second is a per-install ID: the hardware
 * serial on versions before Android 8.0, and on later versions a cached value that falls back to
 * ANDROID_ID and then to a random UUID. The cached value is stored under KEY_UNIQUE_ID through
 * SpUtil, so the same ID is reused on later calls.
 */
package com.pelnemex.wxcastcommonlib.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.pelnemex.sdk.utils.HashUtil;
import com.pelnemex.sdk.utils.SpUtil;

import java.util.UUID;

/**
 * device util
 */
public class DeviceUtil {
    private static final String TAG = "DeviceUtil";
    private static final String KEY_UNIQUE_ID = "KEY_UNIQUE_UUID";

    /**
     * 根据设备Build信息构造字符串
     *
     * @param isHaveCpuInfo 是否获取cpu信息
     * @return 构造的字符串
     */
    private static String calculateBuildValue(boolean isHaveCpuInfo) {
        try {

            // The result is "35" followed by one digit per Build field, each the field length
            // modulo 10, for example a 7-character BRAND gives "7". That is 13 digits with CPU
            // info and 12 without. Any exception gives an empty string instead.
            StringBuilder builder = new StringBuilder();
            // 最前面放35
            builder.append("35");

            builder.append(Build.BOARD.length() % 10);
            builder.append(Build.BRAND.length() % 10);
            if (isHaveCpuInfo) {
                builder.append(Build.CPU_ABI.length() % 10);
            }

            builder.append(Build.DEVICE.length() % 10);
            builder.append(Build.DISPLAY.length() % 10);
            builder.append(Build.HOST.length() % 10);

            builder.append(Build.ID.length() % 10);
            builder.append(Build.MANUFACTURER.length() % 10);
            builder.append(Build.MODEL.length() % 10);

            builder.append(Build.PRODUCT.length() % 10);
            builder.append(Build.TAGS.length() % 10);
            builder.append(Build.TYPE.length() % 10);

            builder.append(Build.USER.length() % 10);

            return builder.toString();
        } catch (Exception e) {
            Log.e(TAG,"calculateBuildValue:" + e.getMessage());
        }
        return "";
    }



    /**
     * 获取本地化保存的机器值，如无，则重新保存
     *
     * @param context context
     * @return 获取的结果
     */
    private static String getOrCreateSerialId(Context context) {
        String instanceId = "";
        // Before Android 8.0 the serial is returned directly and never cached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //android 8.0 以下，直接获取串口号
            instanceId = Build.SERIAL;
        } else {
            //android 8.0 及以上, 可获取androidID
            //读取本地保存的
            instanceId = SpUtil.getInstance().getString(KEY_UNIQUE_ID);
            Log.d(TAG, "instanceId CACHE: " + instanceId);
            if (!TextUtils.isEmpty(instanceId)) {
                return instanceId;
            }

            //读取androidId生成的
            try {
                instanceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.d(TAG, "instanceId ANDROID_ID: " + instanceId);
            } catch (Exception e) {
                Log.e(TAG, "getSerialId ANDROID_ID: " + e.getMessage());
            }
            // The random UUID is only used when ANDROID_ID is empty or could not be read; it is
            // then saved so it does not change on each call.
            if (TextUtils.isEmpty(instanceId)) {
                //随机生成
                instanceId = UUID.randomUUID().toString();
                Log.d(TAG, "instanceId UUID: " + instanceId);
            }
            //保存到sp
            try {
                // A failed save is only logged; the ID is still returned, but a later call may
                // create a different UUID.
                SpUtil.getInstance().putString(KEY_UNIQUE_ID, instanceId);
            } catch (Exception e) {
                Log.e(TAG, "getSerialId SAVE: " + e.getMessage());
            }
        }

        return instanceId;
    }

    /**
     * 获取设备唯一标识
     *
     * @param context context
     * @return 唯一标识
     */
    public static String getNewDeviceId(Context context) {
        String buildStr = calculateBuildValue(true);
        // Joins the Build digits with the per-install ID before hashing, so both parts affect the
        // result.
        buildStr = buildStr + getOrCreateSerialId(context);
        return HashUtil.hash(buildStr);
    }
}
