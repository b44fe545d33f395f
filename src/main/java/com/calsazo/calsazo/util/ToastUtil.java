package com.calsazo.calsazo.util;

import android.widget.Toast;

import com.calsazo.calsazo.application.XApplication;

/**
 * 说明：Toast 提示. One toast at a time: a new message replaces the one on screen.
 */
public class ToastUtil {

    private static final String NO_NETWORK = "网络未连接，请检查网络设置";
    private static final String NETWORK_ERROR = "网络不给力，请稍后重试";

    private static Toast toast;

    public static void show(CharSequence message) {
        // An empty or null message is ignored and does not cancel the toast already showing.
        if (StringUtils.isEmpty(message)) {
            return;
        }
        // The previous toast is cancelled first, so rapid messages replace each other instead of
        // queueing.
        cancel();
        // Uses the application context, so the toast does not hold on to the calling activity.
        toast = Toast.makeText(XApplication.getInstance(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(int resId) {
        show(XApplication.getInstance().getString(resId));
    }

    /** The no-network prompt. */
    public static void show() {
        showNoNetwork();
    }

    public static void showToast(CharSequence message) {
        show(message);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showMessage(CharSequence message) {
        show(message);
    }

    public static void showNoNetwork() {
        show(NO_NETWORK);
    }

    public static void showNoNetworkToast() {
        showNoNetwork();
    }

    /** The prompt for a network too poor to load or play. */
    public static void showNetworkError() {
        show(NETWORK_ERROR);
    }

    /** Takes the toast on screen away. */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
