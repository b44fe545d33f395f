/*
 * Shares a loaded picture to WeChat as an image message. Glide hands the full bitmap to
 * onResourceReady, which starts a second load of thumbUrl from the presenter reached through the
 * DubPlayerPresenterClosure9 listener. The nested target builds and sends the message only when
 * the thumbnail arrives, so both loads must succeed.
 */
package com.calsazo.calsazo.presenter.dub;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class DubPlayerPresenterClosure9x1 extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final DubPlayerPresenterClosure9 listener;

    DubPlayerPresenterClosure9x1(DubPlayerPresenterClosure9 listener) {
        this.listener = listener;
    }

    @Override
    public void onResourceReady(final Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        // Reads thumbUrl from the presenter when the full image arrives, not when the outer load
        // began.
        Glide.with(this.listener.presenter.getDisplayController().getContext()).asBitmap().load(this.listener.presenter.thumbUrl).apply(this.listener.presenter.options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> thumbTransition) {
                WXImageObject imageObject = new WXImageObject(bitmap);
                WXMediaMessage message = new WXMediaMessage();
                message.mediaObject = imageObject;
                // The thumbnail is JPEG-encoded into bytes, while the full bitmap travels as the
                // image object itself.
                message.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction id is "img" followed by the millisecond clock, so requests made
                // at different moments get distinct tags.
                req.transaction = "img" + System.currentTimeMillis();
                req.message = message;
                // Scene 0 is the only difference from DubPlayerPresenter$10$1, which sends the
                // same message with scene 1.
                req.scene = 0;
                XApplication.getWxApi().sendReq(req);
            }
        });
    }
}
