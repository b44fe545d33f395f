/*
 * Checks whether the app package named by ALIPAY_PACKAGE is installed, asking the PackageManager
 * of the XApplication singleton.
 */
package com.calsazo.calsazo.util;

import android.content.pm.PackageManager;

import com.calsazo.calsazo.application.XApplication;

/**
 * 说明：支付宝客户端是否安装，支付前检查.
 */
public class AliPayInstallUtils {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static boolean isAliPayInstalled() {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, so reaching the
            // next line means the package is installed.
            XApplication.getInstance().getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
