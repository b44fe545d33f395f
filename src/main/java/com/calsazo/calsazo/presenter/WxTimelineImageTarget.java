/*
 * Turns a finished Glide load of the full image into a WeChat timeline share by chaining a second
 * load for the thumbnail. When the first bitmap arrives, it loads presenter.thumbUrl with the
 * presenter's options. The inner target wraps the first bitmap in a WXImageObject, encodes the
 * second as JPEG thumbData and sends the request with the timeline scene.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

/**
 * Receives the full image, then loads the thumbnail and shares both to the WeChat timeline.
 */
class WxTimelineImageTarget
extends SimpleTarget<Bitmap> {
    /**
     * Gives access to the presenter for its context, thumbUrl and options.
     */
    final AudioPoemPresenterClosure4 listener;

    WxTimelineImageTarget(AudioPoemPresenterClosure4 listener) {
        this.listener = listener;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // thumbUrl is read when the full image arrives, so a later click that overwrites it
        // changes the thumbnail used here.
        Glide.with(this.listener.presenter.getDisplayController().getContext()).asBitmap().load(this.listener.presenter.thumbUrl).apply(this.listener.presenter.options).into(new SimpleTarget<Bitmap>(){

            @Override
            public void onResourceReady(Bitmap resource2, Transition<? super Bitmap> transition) {
                // resource is the outer full-size bitmap captured by this inner class; resource2
                // is the thumbnail.
                WXImageObject imageObject = new WXImageObject(resource);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                msg.thumbData = BitmapUtils.bitmapToBytes(resource2, Bitmap.CompressFormat.JPEG);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction is "img" followed by the current millisecond time.
                req.transaction = "img" + System.currentTimeMillis();
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                // Sent only if both loads succeed, since failure callbacks are not overridden.
                XApplication.getWxApi().sendReq(req);
            }
        });
    }

}
