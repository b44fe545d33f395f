package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.l;
import com.bumptech.glide.request.transition.f;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

/**
 * Receives the full image, then loads the thumbnail and shares both to a WeChat chat.
 */
class WxSessionImageTarget
extends l<Bitmap> {
    final AudioPoemPresenterClosure3 listener;

    WxSessionImageTarget(AudioPoemPresenterClosure3 listener) {
        this.listener = listener;
    }

    @Override
    public void a(Bitmap resource, f<? super Bitmap> transition) {
        // The thumbnail load starts only after the full image has arrived, so both bitmaps are in
        // hand when the message is built and nothing is sent if either load never completes.
        Glide.c(this.listener.presenter.getDisplayController().getContext()).j().b(this.listener.presenter.thumbUrl).a(this.listener.presenter.options).a(new l<Bitmap>(){

            @Override
            public void a(Bitmap resource2, f<? super Bitmap> transition) {
                // The full bitmap goes in as the image body and the thumbnail is sent separately
                // as JPEG bytes in thumbData.
                WXImageObject imageObject = new WXImageObject(resource);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                msg.thumbData = BitmapUtils.bitmapToBytes(resource2, Bitmap.CompressFormat.JPEG);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The millisecond timestamp keeps transaction ids distinct between shares; the
                // "img" prefix sets them apart from "webpage" ones.
                req.transaction = "img" + System.currentTimeMillis();
                req.message = msg;
                // Scene 0 sends to a chat; the timeline classes use 1.
                req.scene = 0;
                XApplication.getWxApi().sendReq(req);
            }
        });
    }

}
