package com.calsazo.calsazo.util;

import android.content.pm.PackageManager;
import android.webkit.MimeTypeMap;

import com.calsazo.calsazo.application.XApplication;

/**
 * 说明：分享前的检查：微信、QQ 客户端是否安装，以及要分享的文件的 MIME 类型.
 */
public class WeChatUtils2 {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /** Whether the WeChat client can take a request from the app's WeChat API object. */
    public static boolean isWeChatInstalled() {
        // A null API object counts as not installed.
        return XApplication.getWxApi() != null && XApplication.getWxApi().isWXAppInstalled();
    }

    public static boolean isQqInstalled() {
        try {
            XApplication.getInstance().getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The MIME type of the file at path, by its extension; "any" when unknown. */
    public static String getMimeType(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
        return type == null ? "*/*" : type;
    }
}
