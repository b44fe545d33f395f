/*
 * Blurs a bitmap by running a separable box blur twice, each pass averaging rows and then columns
 * over a window of radius pixels on each side, which approximates a Gaussian. blur picks and fills
 * the target bitmap, and boxBlur does one direction.
 */
package com.calsazo.calsazo.util;

import android.graphics.Bitmap;

/**
 * 说明：图片模糊（两遍盒式模糊，近似高斯），用于播放页、课程页的模糊背景.
 */
public class BitmapBlurUtil {

    /**
     * The bitmap blurred with the given radius in pixels; into the bitmap itself when
     * canReuseInBitmap is set and it is mutable, else into a copy.
     */
    public static Bitmap blur(Bitmap bitmap, int radius, boolean canReuseInBitmap) {
        // The copy is a mutable ARGB_8888 bitmap, because setPixels below only works on a mutable
        // bitmap.
        Bitmap result = canReuseInBitmap && bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return result;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        // Every pass reads the previous output, so the rows-then-columns order is kept across both
        // passes.
        for (int pass = 0; pass < 2; pass++) {
            pixels = boxBlur(pixels, width, height, radius, true);
            pixels = boxBlur(pixels, width, height, radius, false);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int[] boxBlur(int[] in, int width, int height, int radius, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges and count holds the pixels actually summed,
                // so with radius 2 the first pixel averages 3 values (k = 0 to 2), not 5.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[horizontal ? line * width + k : k * width + line];
                    // The alpha byte is read with >>> so it stays unsigned; the other channels are
                    // masked to 0 to 255 instead.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                out[horizontal ? line * width + i : i * width + line] =
                        (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
        return out;
    }
}
