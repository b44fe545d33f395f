/*
 * Completes an image share to a WeChat chat once Glide delivers the full-size bitmap. It then
 * starts a second load for the presenter's thumbUrl, and the inner target builds a WXImageObject
 * from the full bitmap, adds the thumbnail as JPEG bytes and sends the request through the
 * application's WeChat API. Only onResourceReady sends, so if either load fails no request goes
 * out.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class AudioBlurPresenterClosure11ImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final AudioBlurPresenterClosure11 outer;

    AudioBlurPresenterClosure11ImageTarget(AudioBlurPresenterClosure11 outer) {
        this.outer = outer;
    }

    @Override
    public void onResourceReady(final Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        // The full image is loaded; load the thumbnail before sending both to WeChat
        Glide.with(this.outer.presenter.getDisplayController().getContext()).asBitmap().load(this.outer.presenter.thumbUrl).apply(this.outer.presenter.options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> thumbTransition) {
                // resource is the outer callback's full bitmap, captured by this anonymous target;
                // bitmap is the thumbnail just loaded.
                WXImageObject imageObject = new WXImageObject(resource);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                msg.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "img" + System.currentTimeMillis();
                req.message = msg;
                // The session scene sends to a chat rather than the timeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                XApplication.getWxApi().sendReq(req);
            }
        });
    }
}
