/*
 * Glide transformation that shrinks the source by the sampling factor, blurs the small bitmap in
 * place with BitmapBlurUtil, and keys itself by radius and sampling, so Glide's caches keep
 * different settings apart.
 */
package com.calsazo.calsazo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 说明：Glide 的模糊变换：图片先缩小 sampling 倍，再以 radius 模糊，用作封面背景.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.calsazo.calsazo.util.BlurTransformation";

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // This is integer division with a floor of 1, so a 100x50 source with sampling 4 gives
        // 25x12. sampling must be at least 1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling draws the whole source into the smaller bitmap, and the
        // filter flag smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        // The pooled bitmap was just drawn on through a Canvas, so it is mutable and blur can
        // reuse it instead of copying.
        return BitmapBlurUtil.blur(bitmap, radius, true);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The cache key, equals and hashCode all combine ID, radius and sampling, so two instances
        // with the same settings share cached results.
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return (ID + radius + sampling).hashCode();
    }
}
