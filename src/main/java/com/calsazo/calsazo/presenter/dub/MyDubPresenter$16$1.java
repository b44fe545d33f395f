/*
 * Two-stage Glide target for sharing an image to WeChat. When the full image arrives, it starts a
 * second load of the presenter's thumbUrl. Only when that thumbnail arrives does the nested target
 * wrap the full bitmap in a WXImageObject, add the JPEG thumbnail bytes and send the request. If
 * the second load does not deliver a bitmap, no request is sent from here.
 */
package com.calsazo.calsazo.presenter.dub;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class MyDubPresenter$16$1 extends SimpleTarget<Bitmap> {
    final MyDubPresenterClosure16 listener;

    MyDubPresenter$16$1(MyDubPresenterClosure16 listener) {
        this.listener = listener;
    }

    @Override
    public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
        // thumbUrl and options are read from the presenter when this callback fires, so they must
        // still hold the values the click handler stored.
        Glide.with(this.listener.presenter.getDisplayController().getContext())
                .asBitmap()
                .load(this.listener.presenter.thumbUrl)
                .apply(this.listener.presenter.options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap thumb, Transition<? super Bitmap> thumbTransition) {
                        // The full-size bitmap is the shared content; thumb supplies only the
                        // thumbnail bytes.
                        WXImageObject wXImageObject = new WXImageObject(bitmap);
                        WXMediaMessage wXMediaMessage = new WXMediaMessage();
                        wXMediaMessage.mediaObject = wXImageObject;
                        wXMediaMessage.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction tag is the prefix plus the current milliseconds, so tags
                        // differ unless two shares start in the same millisecond.
                        req.transaction = "img" + System.currentTimeMillis();
                        req.message = wXMediaMessage;
                        req.scene = 1;
                        XApplication.getWxApi().sendReq(req);
                    }
                });
    }
}
