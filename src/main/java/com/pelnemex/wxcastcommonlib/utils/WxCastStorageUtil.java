package com.pelnemex.wxcastcommonlib.utils;

import android.content.Context;

import java.io.File;

/**
 * Folders the casting library writes to; init sets them under the app's files folder.
 */
public final class WxCastStorageUtil {

    /** The folder of the log files. */
    public static String LOG_DIR = "";

    private WxCastStorageUtil() {
    }

    public static void init(Context context) {
        // For example "<filesDir>/wxcast/Logs". LOG_DIR is "" until this runs.
        LOG_DIR = new File(context.getFilesDir(), "wxcast" + File.separator + "Logs").getAbsolutePath();
        createDir(LOG_DIR);
    }

    /** Makes the folder and its parents when missing; returns whether it exists afterwards. */
    public static boolean createDir(String path) {
        File dir = new File(path);
        // isDirectory is checked first because mkdirs returns false when the folder already
        // exists.
        return dir.isDirectory() || dir.mkdirs();
    }
}
