/*
 * Finishes a prepared WeChat webpage share to a chat: the arriving thumbnail becomes JPEG
 * thumbData, then scene and message are set on the request and it is sent.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class AudioBlurPresenterClosure11WebpageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final AudioBlurPresenterClosure11 outer;
    final WXMediaMessage message;
    final SendMessageToWX.Req req;

    AudioBlurPresenterClosure11WebpageTarget(AudioBlurPresenterClosure11 outer, WXMediaMessage message, SendMessageToWX.Req req) {
        this.outer = outer;
        this.message = message;
        this.req = req;
    }

    @Override
    public void onResourceReady(final Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        // Title, description, page URL and transaction are already set by the click handler; only
        // thumbnail, scene and message link are added here.
        this.message.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
        this.req.scene = SendMessageToWX.Req.WXSceneSession;
        this.req.message = this.message;
        XApplication.getWxApi().sendReq(this.req);
    }
}
