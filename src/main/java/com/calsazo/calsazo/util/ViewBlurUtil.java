package com.calsazo.calsazo.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * 说明：视图模糊背景：把一个视图画成缩小的图、模糊后设为另一个视图的背景；以及按尺寸解码图片资源.
 */
public class ViewBlurUtil {

    /**
     * Draws from, scaled down by scale, blurs it with radius and sets it as into's background.
     * Nothing happens while from has no size yet.
     */
    public static void blur(View from, View into, float scale, float radius) {
        // For example, a 1080x600 view at scale 4 gives a 270x150 bitmap. The canvas scale of 1/4
        // fits the whole view into it.
        int width = (int) (from.getWidth() / scale);
        int height = (int) (from.getHeight() / scale);
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1 / scale, 1 / scale);
        from.draw(canvas);
        into.setBackground(new BitmapDrawable(into.getResources(), BitmapBlurUtil.blur(bitmap, (int) radius, true)));
    }

    /** The drawable resource decoded and scaled to width x height pixels. */
    public static Bitmap decodeScaledBitmap(Resources resources, int resId, float width, float height) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        // Sizes below 1 become 1, because a bitmap cannot have zero width or height.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) width), Math.max(1, (int) height), true);
    }
}
