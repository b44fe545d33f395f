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
 * Receives the full image, then loads the thumbnail and shares both to the WeChat timeline.
 */
class WxTimelineImageTarget
extends l<Bitmap> {
    final AudioPoemPresenterClosure4 listener;

    WxTimelineImageTarget(AudioPoemPresenterClosure4 listener) {
        this.listener = listener;
    }

    /**
     * Waits for the full image before loading the thumbnail, so the share goes out only once both
     * bitmaps are ready.
     */
    @Override
    public void a(Bitmap resource, f<? super Bitmap> transition) {
        Glide.c(this.listener.presenter.getDisplayController().getContext()).j().b(this.listener.presenter.thumbUrl).a(this.listener.presenter.options).a(new l<Bitmap>(){

            @Override
            public void a(Bitmap resource2, f<? super Bitmap> transition) {
                WXImageObject imageObject = new WXImageObject(resource);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                msg.thumbData = BitmapUtils.bitmapToBytes(resource2, Bitmap.CompressFormat.JPEG);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The timestamp keeps transaction ids distinct between shares, and the "img"
                // prefix sets them apart from "webpage" ids.
                req.transaction = "img" + System.currentTimeMillis();
                req.message = msg;
                // Scene 1 sends to the timeline; the chat classes use 0.
                req.scene = 1;
                XApplication.getWxApi().sendReq(req);
            }
        });
    }

}
