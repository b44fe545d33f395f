// Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.api.ImageObject (the served 11.x SDK has another API).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * The image part of a Weibo message, kept as JPEG bytes.
 */
public class ImageObject {

    public byte[] imageData;

    /** Keeps the bitmap as JPEG bytes. */
    public void setImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        imageData = out.toByteArray();
    }
}
