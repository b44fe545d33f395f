/*
 * Finishes a WeChat webpage share once Glide delivers the thumbnail. The click listener builds the
 * message and request and hands them here. This target then fills in the JPEG thumbnail bytes,
 * scene 1 and the message before sending.
 */
package com.calsazo.calsazo.presenter.dub;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class DubPlayerPresenter$10$2 extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final DubPlayerPresenterClosure10 listener;
    final WXMediaMessage message;
    final SendMessageToWX.Req req;

    DubPlayerPresenter$10$2(DubPlayerPresenterClosure10 listener, WXMediaMessage message, SendMessageToWX.Req req) {
        this.listener = listener;
        this.message = message;
        this.req = req;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        message.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
        // Scene and message are set only here, so the request stays incomplete until the thumbnail
        // loads, and a failed load sends nothing.
        req.scene = 1;
        req.message = message;
        XApplication.getWxApi().sendReq(req);
    }
}
