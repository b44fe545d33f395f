package com.calsazo.calsazo.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Locale;

/**
 * 说明：文件与目录的删除、建立、检查，大小的展示文本，以及 Uri 到本地路径的转换.
 */
public class FileUtil {

    /** Deletes the file, or the directory with all it holds. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // The children go first, because File.delete fails on a directory that is not empty.
        if (file.isDirectory()) {
            clearDirectory(file);
        }
        // This is false when any child could not be removed, since the directory is then not
        // empty.
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        return !StringUtils.isEmpty(path) && deleteFile(new File(path));
    }

    /** Deletes everything in the directory; the directory stays. */
    public static void clearDirectory(File dir) {
        File[] children = dir.listFiles();
        // listFiles returns null on an I/O error or when dir is not a directory.
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
    }

    /** Removes the folder a deleted recording lay in, once nothing else is left there. */
    public static void clearCache(String path) {
        // Only the direct parent is removed, and only when it is empty; the path itself is left
        // alone.
        File dir = new File(path).getParentFile();
        String[] left = dir == null ? null : dir.list();
        if (left != null && left.length == 0) {
            dir.delete();
        }
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    /** The directory at path, made (with its parents) when missing. */
    public static File ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so the returned directory may still not exist.
            dir.mkdirs();
        }
        return dir;
    }

    /** A byte count for display: "512B", "1.5K", "12.3M", "1.2G". */
    public static String formatSize(long size) {
        // Below 1024 the size is printed in whole bytes, with no decimal.
        if (size < 1024) {
            return size + "B";
        }
        return formatShortSize(size);
    }

    /** A byte count as a number and one unit letter (K, M or G), e.g. "600.0K". */
    public static String formatShortSize(long size) {
        // Each step divides by 1024: 1572864 bytes is 1536.0 K, then 1.5M. Sizes of 1024 G and
        // above stay in G.
        double value = size / 1024.0;
        String unit = "K";
        if (value >= 1024) {
            value /= 1024;
            unit = "M";
        }
        if (value >= 1024) {
            value /= 1024;
            unit = "G";
        }
        // Locale.US keeps the dot as the decimal separator whatever the device language is.
        return String.format(Locale.US, "%.1f", value) + unit;
    }

    /** The local path behind a file or media content Uri; null when it has none. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is taken to be a plain path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // This reads the MediaStore DATA column; a content Uri from another provider may not have
        // that column.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
