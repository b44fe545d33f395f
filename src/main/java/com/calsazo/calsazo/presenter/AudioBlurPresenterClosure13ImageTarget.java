/*
 * Completes an image share to the WeChat timeline after Glide loads the full-size bitmap. It then
 * loads the presenter's thumbUrl, and the inner target wraps the full bitmap in a WXImageObject,
 * stores the thumbnail as JPEG bytes and sends the request through the application's WeChat API.
 * Sending happens only in onResourceReady, so a failed load of either image sends nothing.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class AudioBlurPresenterClosure13ImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final AudioBlurPresenterClosure13 outer;

    AudioBlurPresenterClosure13ImageTarget(AudioBlurPresenterClosure13 outer) {
        this.outer = outer;
    }

    @Override
    public void onResourceReady(final Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        // The full image is loaded; load the thumbnail before sending both to WeChat
        Glide.with(this.outer.presenter.getDisplayController().getContext()).asBitmap().load(this.outer.presenter.thumbUrl).apply(this.outer.presenter.options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> thumbTransition) {
                // resource is the full bitmap captured from the enclosing callback; bitmap is the
                // thumbnail.
                WXImageObject imageObject = new WXImageObject(resource);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                msg.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "img" + System.currentTimeMillis();
                req.message = msg;
                // The timeline scene posts to the user's timeline rather than a chat.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                XApplication.getWxApi().sendReq(req);
            }
        });
    }
}
