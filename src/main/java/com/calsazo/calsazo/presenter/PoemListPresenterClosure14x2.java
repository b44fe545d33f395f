/*
 * Glide target for the thumbnail of a webpage share: it finishes the message and request prepared
 * by PoemListPresenterClosure14 and sends them to the WeChat timeline.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class PoemListPresenterClosure14x2 extends SimpleTarget<Bitmap> {
    /**
     * Request and message are created per click and are changed here only once the bitmap is
     * ready.
     */
    final SendMessageToWX.Req req;
    final WXMediaMessage wechatMessage;
    final PoemListPresenterClosure14 parent;

       PoemListPresenterClosure14x2(PoemListPresenterClosure14 parent, WXMediaMessage message, SendMessageToWX.Req req) {
        this.parent = parent;
        this.wechatMessage = message;
        this.req = req;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The message is attached after thumbData is set, so the sent request carries the
        // thumbnail.
        this.wechatMessage.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
        // scene 1: WeChat moments
        this.req.scene = SendMessageToWX.Req.WXSceneTimeline;
        this.req.message = this.wechatMessage;
        XApplication.getWxApi().sendReq(this.req);
    }
}
