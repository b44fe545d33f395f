/*
 * Completes the web page request built by AudioPoemPresenterClosure3 once Glide delivers the
 * thumbnail. It encodes the bitmap as JPEG into the message's thumbData, sets the chat scene,
 * attaches the message and sends the request through XApplication.getWxApi().
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

/**
 * Receives the thumbnail of a web page share and sends it to a WeChat chat.
 */
class WxSessionWebpageTarget
extends SimpleTarget<Bitmap> {
    /**
     * Message and request come from the click with title, description and transaction already set.
     */
    final WXMediaMessage message;
    /**
     * Kept with the message and request; onResourceReady does not read it.
     */
    final AudioPoemPresenterClosure3 listener;
    final SendMessageToWX.Req req;

    WxSessionWebpageTarget(AudioPoemPresenterClosure3 listener, WXMediaMessage message, SendMessageToWX.Req req) {
        this.listener = listener;
        this.message = message;
        this.req = req;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // If the load fails this never runs, and the request is never sent.
        this.message.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
        this.req.scene = SendMessageToWX.Req.WXSceneSession;
        this.req.message = this.message;
        XApplication.getWxApi().sendReq(this.req);
    }
}
