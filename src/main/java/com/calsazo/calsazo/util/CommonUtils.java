/*
 * Static helpers for the rest of the app: null-safe list checks, mapping small integer codes to
 * letters and display names, a login-then-network gate that toasts whichever is missing, payment
 * and button-tap reporting through SensorsTracker, and a network-type code. The network-type
 * lookup picks an API-level path at runtime, and isRemoteNetworkUrl builds on its result. Payment
 * reporting reads the stored order category in AppPreferences and then clears it. The class keeps
 * no state of its own.
 */
package com.calsazo.calsazo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.List;

public class CommonUtils {

    /**
     * Treats null the same as a list with no elements, so callers can skip a separate null check.
     */
    public static boolean isListEmpty(List<?> list){
        if(list == null)
            return true;

        return (list.size() == 0);
    }

    /**
     * Concatenates one letter per 1-based option index via getOptionLetter; indices outside 1 to 4
     * add nothing, so [1, 3] gives "AC" and [0, 5] gives an empty string.
     */
    public static String optionLettersOf(List<Integer> optionIndexList){

        if(optionIndexList == null || optionIndexList.size() == 0){
            return "";
        }

        String letters = "";
        for (int i = 0; i < optionIndexList.size(); i++){
            letters = letters + getOptionLetter(optionIndexList.get(i));
        }

        return letters;
    }

    /**
     * True when a user is signed in and the network is up; otherwise tells the user which is
     * missing and returns false.
     */
    public static boolean checkLoginAndNetwork(Context context) {
        // Login is checked first, so without a token only the login toast is shown and the network
        // is never queried.
        if (StringUtils.isEmpty(AppPreferences.getToken())) {
            ToastUtil.show("请先登录");
            return false;
        }
        return NetworkAndTextUtils.checkNetworkAndNotify(context);
    }

    /**
     * Reports an Alipay payment result only for orders whose stored category is 3 (product name
     * "SKU" from getProductTypeName); any other category is ignored.
     */
    public static void payByAlipay(boolean isSuccess, String reason) {

        if (AppPreferences.getOrderCategory() == 3) {
            String productName = getProductTypeName(AppPreferences.getOrderCategory());
            // The stored price is a string parsed with Float.valueOf, which throws
            // NumberFormatException if it isn't numeric.
            SensorsTracker.getInstance().trackContentPay(productName, AppPreferences.getOrderProductName(),
                    Float.valueOf(AppPreferences.getOrderPrice()).floatValue(), "支付宝", isSuccess, reason);
            // Resetting the category to -1 makes a second call for the same order report nothing.
            AppPreferences.setOrderCategory(-1);
        }
    }

    public static void reportVipChoice(String category, String selectedMethod, String orderId){
        SensorsTracker.getInstance().trackFuncButtonTap(category, selectedMethod, "VIP_支付方式选择", orderId);
    }

    /**
     * Network codes above 1 are mobile ones (2 to 4 on older APIs, 4 on Q and later), so this is
     * true only for a non-local URL while on mobile data; Wi-Fi or ethernet (1) and no network (0)
     * give false.
     */
    public static boolean isRemoteNetworkUrl(String url, Context context) {
        return !url.startsWith("file") && !url.startsWith("android.resource") && CommonUtils.getNetworkType(context) > 1;
    }

    /**
     * 根据当前激活的网络连接信息返回网络类型：
     * 0 无网络，1 WIFI，2 其他移动网络，3 3G，4 LTE.
     */
    private static int getNetworkTypeLegacy(Context context) {
        int netType = 0;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null) {
            final int nType = netInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = 1;
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                netType = 2;
                final int nSubType = netInfo.getSubtype();
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
                // && binds tighter than ||, so in each group below the roaming test applies only
                // to the last subtype: UMTS while roaming still gives 3, while LTE while roaming
                // matches no branch and stays 2.
                if (nSubType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
                    netType = 4;
                }
                else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !telephonyManager.isNetworkRoaming()) {
                    netType = 3;
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                        || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                        || nSubType == TelephonyManager.NETWORK_TYPE_CDMA && !telephonyManager.isNetworkRoaming()) {
                    netType = 2;
                }
            }
        }
        return netType;
    }

    /**
     * 根据当前激活网络的传输类型返回网络类型：
     * 0 无网络，1 WIFI或以太网，4 移动网络.
     */
    private static int getNetworkTypeQ(Context context) {

        int netType = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        if (capabilities != null) {
            // Cellular is tested first, so a network reporting both cellular and Wi-Fi transports
            // yields 4; null capabilities leave the code at 0.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                // Cellular data connection
                netType = 4;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                // Wifi connection
                netType = 1;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                // Ethernet connection
                netType = 1;
            }
        }

        return netType;
    }

    /**
     * Returns the NetworkType code.
     * 无网络返回0.
     */
    public static int getNetworkType(Context context) {
        int netType;
        // The codes differ by API level: Q and later only produce 0, 1 or 4, while older devices
        // can also return 2 or 3.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            netType = CommonUtils.getNetworkTypeQ(context);
        } else {
            netType = CommonUtils.getNetworkTypeLegacy(context);
        }
        return netType;
    }

    public static String getProductTypeName(int type) {
        switch (type) {
            case 0:
                return "VIP";
            case 1:
                return "诵读";
            case 2:
                return "拼团";
            case 3:
                return "SKU";
            default:
                return "未知";
        }
    }

    public static String getBookCategoryName(int type) {
        // Unknown types fall back to the same name as type 3.
        String bookCategoryName = "儿童文学";
        if(type == 1){
            bookCategoryName = "绘本";
        }
        else if(type == 2){
            bookCategoryName = "桥梁书";
        }
        else if(type == 3){
            bookCategoryName = "儿童文学";
        }
        else if(type == 4){
            bookCategoryName = "百科新知";
        }
        else if(type == 5){
            bookCategoryName = "家长课堂";
        }

        return bookCategoryName;

    }

    /**
     * Maps 1-based indexes 1 to 4 onto A to D; any other value, including 0, returns an empty
     * string.
     */
    public static String getOptionLetter(int index) {
        String letter = "";
        switch (index) {
            case 1:
                letter = "A";
                break;
            case 2:
                letter = "B";
                break;
            case 3:
                letter = "C";
                break;
            case 4:
                letter = "D";
                break;
        }
        return letter;
    }

    public static String getQuestionTypeName(int type) {
        switch (type) {
            case 1 :
                return "选择题";
            case 2 :
                return "连线题";
            case 3 :
                return "排序题";
            case 4 :
                return "分类题";
            case 5 :
                return "找不同";
            case 6 :
                return "拼图题";
            case 7 :
                return "诵读题";
            default:
                return "未知题目类型";
        }
    }

    public static String getExerciseTypeName(int type) {
        switch (type) {
            case 1 :
                return "选择题";
            case 2 :
                return "填空题";
            case 3 :
                return "圈韵脚";
            default:
                return "未知题目类型";
        }
    }

    public static String getReadingModeName(int mode) {
        // Unknown modes fall back to the same name as mode 3.
        String name = "自主阅读";
        switch (mode) {
            case 1:
                name = "亲子共读";
                break;
            case 2:
                name = "陪伴阅读";
                break;
            case 3:
                name = "自主阅读";
                break;
        }
        return name;
    }
}
