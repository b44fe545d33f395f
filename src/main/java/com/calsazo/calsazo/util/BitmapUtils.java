package com.calsazo.calsazo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 说明：分享与保存用的图片处理：压缩为字节、存为缓存文件或存入相册、模糊.
 */
public class BitmapUtils {

    /** The bitmap compressed at full quality, e.g. a share's thumbData. */
    public static byte[] bitmapToBytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is the highest; PNG ignores the quality value.
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }

    /** Where the image saved under name is cached. */
    public static String getCachedImagePath(Context context, String name) {
        // The external cache can be unavailable, for example when storage is not mounted, so the
        // internal cache is the fallback.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // saveBitmap writes JPEG, hence ".jpg"; saving under the same name again overwrites the
        // earlier file.
        return new File(dir, name + ".jpg").getAbsolutePath();
    }

    /**
     * Saves the bitmap under name in the cache (see getCachedImagePath), and to the photo album
     * too when toAlbum is set; false when it could not be written.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String name, boolean toAlbum) {
        if (bitmap == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(getCachedImagePath(context, name));
            // compress returns false when encoding fails, and a partly written file may stay in
            // the cache.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // already written or failed above
                }
            }
        }
        // The album entry is made from the bitmap, not from the cached file; insertImage returns
        // null when it fails.
        return !toAlbum || MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, null) != null;
    }

    /** Saves the bitmap, named name_index, in the cache and the photo album. */
    public static boolean saveBitmapWithIndex(Context context, Bitmap bitmap, String name, Object index) {
        // index is joined by its string form, so "poster" and 3 give "poster_3".
        return saveBitmap(context, bitmap, name + "_" + index, true);
    }

    /** A blurred copy of the bitmap (radius 8). */
    public static Bitmap blur(Bitmap bitmap) {
        return BitmapBlurUtil.blur(bitmap, 8, false);
    }
}
