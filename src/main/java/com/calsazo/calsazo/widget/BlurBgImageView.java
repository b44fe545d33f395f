/*
 * Fills this image view with a blurred copy of what another view draws under this view's screen
 * area. blurView crops that view's drawing cache to this view's bounds, shrinks the crop by
 * scaleFactor, blurs it with RenderScript and shows the result. The result is kept until the next
 * call recycles and replaces it.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ruffian.library.widget.RImageView;

public class BlurBgImageView extends RImageView {
    public BlurBgImageView(Context context) {
        super(context);
    }

    public BlurBgImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    Bitmap blurredBitmap;
    /**
     * Divisor for the downscale before blurring, so it must be nonzero. Shrinking first makes the
     * blur cheaper and stronger once scaled back up. For example, an 800 x 400 crop becomes 100 x
     * 50 at the default of 8.
     */
    int scaleFactor = 8;
    /**
     * ScriptIntrinsicBlur accepts radii up to 25, so this default is the strongest blur it allows.
     */
    int blurRadius = 25;

    public void setScaleFactor(int scaleFactor){
        this.scaleFactor = scaleFactor;
    }

    public void blurView(View view){
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        //截屏到bitmap
        Bitmap bmp = null;
        try {
            // Any failure leaves the current image unchanged. One example is this view's area
            // reaching outside the captured bitmap, which makes createBitmap throw.
            bmp = captureView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bmp != null) {
            setBlurredImage(bmp, this ,blurRadius);
            bmp.recycle();
        }
        view.setDrawingCacheEnabled(false);
    }

    //进行模糊
    private void setBlurredImage(Bitmap fastBkg, ImageView img , float blurRadius) {
        int w = fastBkg.getWidth() / scaleFactor;
        int h = fastBkg.getHeight() / scaleFactor;
        // Frees the previous result before the next one is created.
        if (blurredBitmap != null) {
            blurredBitmap.recycle();
            blurredBitmap = null;
        }
        blurredBitmap = Bitmap.createScaledBitmap(fastBkg, w, h, false);
        blurredBitmap = blurBitmap(getContext(), blurredBitmap, blurRadius);
        img.setImageBitmap(blurredBitmap);
    }

    //进行模糊
    private Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        RenderScript rs = RenderScript.create(context);
        Bitmap blurredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Allocation input = Allocation.createFromBitmap(rs, bitmap);
        Allocation output = Allocation.createFromBitmap(rs, blurredBitmap);

        ScriptIntrinsicBlur scriptintrinsicblur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        scriptintrinsicblur.setRadius(radius);
        scriptintrinsicblur.setInput(input);
        scriptintrinsicblur.forEach(output);

        output.copyTo(blurredBitmap);
        // The scaled input is recycled here, so callers must not use the bitmap they pass in
        // afterwards.
        bitmap.recycle();

        rs.destroy();

        return blurredBitmap;
    }

    //截屏到bitmap
    private Bitmap captureView(View view) {
        //获得截图
        Bitmap bmp = view.getDrawingCache();
        if (bmp != null) {
            //截取本控件所在区域
            int width = getWidth();
            int height = getHeight();
            int[] pt1 = {0, 0};
            getLocationOnScreen(pt1);

            int[] pt2 = {0, 0};
            view.getLocationOnScreen(pt2);
            // The offsets are this view's screen position minus the source's, which gives this
            // view's area in the source bitmap's coordinates. For example, this view at (0, 300)
            // over a source at (0, 100) starts the crop at y = 200.
            return Bitmap.createBitmap(bmp, pt1[0] - pt2[0], pt1[1] - pt2[1], width, height);
        }
        return bmp;
    }
}
