/*
 * Finishes a prepared WeChat webpage share to the timeline: the loaded thumbnail becomes JPEG
 * thumbData, then scene and message are set and the request is sent.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class AudioBlurPresenterClosure13WebpageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final AudioBlurPresenterClosure13 outer;
    final WXMediaMessage message;
    final SendMessageToWX.Req req;

    AudioBlurPresenterClosure13WebpageTarget(AudioBlurPresenterClosure13 outer, WXMediaMessage message, SendMessageToWX.Req req) {
        this.outer = outer;
        this.message = message;
        this.req = req;
    }

    @Override
    public void onResourceReady(final Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        // The click handler already filled title, description, page URL and transaction; this only
        // adds thumbnail, scene and message.
        this.message.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
        this.req.scene = SendMessageToWX.Req.WXSceneTimeline;
        this.req.message = this.message;
        XApplication.getWxApi().sendReq(this.req);
    }
}
