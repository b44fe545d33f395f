/*
 * Wraps Picasso requests for the app's image views. Most methods first guard their inputs and
 * return silently when a url, uri or view is missing, then build one request chain that ends in
 * into(). The variants differ in resize or fit, placeholder resource, request tag, and a Callback
 * that changes the view's scale type once the image loads or fails. Tags let pauseTag2 and
 * resumeTag2 hold back or restart every request started with the same tag.
 */
package com.calsazo.calsazo.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * 基于Picasso封装的图片加载工具类
 */
public class ImageLoader {

    /**
     * Scales the fetched image to exactly width by height. An empty url, a null view or a zero or
     * negative size does nothing.
     */
    public static void loadResized(Context context, String url, ImageView imageView, int width, int height) {
        if(TextUtils.isEmpty(url) || imageView == null || width <= 0  || height <= 0){
            return;
        }
        Picasso.with(context).load(url).resize(width, height).into(imageView);
    }

    public static void loadResizedPlaceholder(Context context, String url, ImageView imageView, int width, int height, int placeholder) {
        if(TextUtils.isEmpty(url) || imageView == null || width <= 0  || height <= 0){
            return;
        }
        // Like loadResized, but shows the placeholder resource until the image arrives.
        Picasso.with(context).load(url).resize(width, height).placeholder(placeholder).into(imageView);
    }

    public static void loadResizedTagged(Context context, String url, ImageView imageView, int width, int height, int placeholder, Object tag) {
        // A null tag also stops the call, so every request made here can be paused or resumed by
        // tag.
        if(TextUtils.isEmpty(url) || imageView == null || width <= 0  || height <= 0 || tag== null){
            return;
        }
        // Switches the view to CENTER_CROP on success and to CENTER_INSIDE on failure, so the
        // placeholder that stays after a failed load is shown whole.
        Picasso.with(context).load(url).tag(tag).placeholder(placeholder).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                if(imageView != null) {
                    imageView.setScaleType(ScaleType.CENTER_CROP);
                }
            }

            @Override
            public void onError() {
                if(imageView != null) {
                    imageView.setScaleType(ScaleType.CENTER_INSIDE);
                }
            }
        });
    }




    public static void load2(Context context, String url, ImageView imageView) {
        // Uses no placeholder and no scaling, so the view shows the image as Picasso decodes it.
        if(context == null || TextUtils.isEmpty(url) || imageView == null){
            return;
        }
        Picasso.with(context).load(url).into(imageView);
    }

    public static void loadFit(Context context, String url, ImageView imageView) {
        if(context == null || TextUtils.isEmpty(url) || imageView == null){
            return;
        }
        // fit() waits until the view has been measured and then resizes the image to the view's
        // size.
        Picasso.with(context).load(url).fit().into(imageView);
    }

    public static void loadPlaceholderFit(Context context, String url, ImageView imageView, int resId) {
        if(context == null || TextUtils.isEmpty(url) || imageView == null){
            return;
        }
        // A negative resId means no placeholder and falls back to loadFit. Any value of 0 or more
        // is passed to placeholder().
        if(resId< 0){
            loadFit(context, url, imageView);
        }else {
            Picasso.with(context).load(url).placeholder(resId).fit().into(imageView);
        }
    }

    public static void loadPlaceholder(Context context, String url, ImageView imageView, int resId) {
        if(context == null || TextUtils.isEmpty(url) || imageView == null){
            return;
        }
        // A negative resId also ends in loadFit, so only that case is fitted to the view.
        // Otherwise the image loads at its own size behind the placeholder.
        if(resId< 0){
            loadFit(context, url, imageView);
        }else {
            Picasso.with(context).load(url).placeholder(resId).into(imageView);
        }
    }

    public static void loadScaled(final Context context, String url, final ImageView imageView, final ScaleType scaleType, int resId) {
        // Unlike load2, this does not check context.
        if(TextUtils.isEmpty(url) || imageView == null){
            return;
        }
            // The given scale type is applied only after a successful load. On failure the view
            // keeps its current scale type and the placeholder.
            Picasso.with(context).load(url).placeholder(resId).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    if(imageView != null) {
                        imageView.setScaleType(scaleType);
                    }
                }

                @Override
                public void onError() {

                }
            });
    }

    /**
     * An empty url is turned into null before it is handed to Picasso.
     */
    public static void loadTaggedScaled(Context context, String url, final ImageView imageView,Object tag,final ScaleType errorScaleType, final ScaleType loadedScaleType) {
        if( imageView == null){
            return;
        }
        // Picasso rejects an empty path with an exception but accepts null.
        if(TextUtils.isEmpty(url)) {
            url = null;
        }
        Picasso.with(context).load(url).tag(tag).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                if(imageView != null) {
                    imageView.setScaleType(loadedScaleType);
                }
            }

            @Override
            public void onError() {
                if(imageView != null) {
                    imageView.setScaleType(errorScaleType);
                }
            }
        });
    }

    public static void loadScaledPlaceholder(Context context, String url, final ImageView imageView, final ScaleType defaultScaleType, final ScaleType loadedScaleType, int resId,Object tag) {
        // Step one shows resId right away, tagged and with defaultScaleType. Without a positive
        // resource this step is skipped.
        if( imageView != null && resId > 0){
            imageView.setScaleType(defaultScaleType);
            Picasso.with(context).load(resId).tag(tag).into(imageView);
        }
        if(StringUtils.isEmpty(url)) {
            url = null;
        }
        // Step two needs a tag; without one, only the resource from step one is shown. The url
        // request reuses resId as its placeholder, sets loadedScaleType on success and goes back
        // to defaultScaleType on failure.
        if(imageView != null && tag != null){
            RequestCreator request = Picasso.with(context).load(url).tag(tag);
            if(resId > 0) {
                request.placeholder(resId);
            }
            request.into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    if(imageView != null) {
                        imageView.setScaleType(loadedScaleType);
                    }
                }

                @Override
                public void onError() {
                    if(imageView != null) {
                        imageView.setScaleType(defaultScaleType);
                    }
                }
            });
        }
    }

    public static void loadTagged(Context context, String url, ImageView imageView, int resId,Object tag) {
        // Does nothing unless the view, a positive resId and a tag are all present. With an empty
        // url only the resource is shown; otherwise the resource serves as the placeholder.
        if( imageView != null && resId > 0 && tag != null){
            if(StringUtils.isEmpty(url)) {
                Picasso.with(context).load(resId).tag(tag).into(imageView);
            }else {
                Picasso.with(context).load(url).tag(tag).placeholder(resId).into(imageView);
            }
        }
    }

    public static void loadUriInside(Context context,Uri uri,int width,int height, ImageView imageView) {
        if(context == null || uri == null || imageView == null  ){
            return;
        }
        // centerInside scales the image down to fit inside the resized bounds without cropping.
        Picasso.with(context).load(uri).resize(width,width).centerInside().into(imageView);
    }

    public static void loadUriCrop(Context context,Uri uri,int width,int height, ImageView imageView) {
        if(context == null || uri == null || imageView == null  ){
            return;
        }
        // centerCrop fills the resized bounds and crops whatever overflows them.
        Picasso.with(context).load(uri).resize(width,width).centerCrop().into(imageView);
    }

    public static void resumeTag2(Context context,Object tag) {
        // A null tag is ignored. Otherwise Picasso resumes every request given this tag, such as
        // those from loadTagged.
        if(tag != null){
            Picasso.with(context).resumeTag(tag);
        }
    }
    public static void pauseTag2(Context context,Object tag) {
        // Pauses the requests carrying this tag until resumeTag2 is called with the same tag.
        if(tag != null){
            Picasso.with(context).pauseTag(tag);
        }
    }

}
