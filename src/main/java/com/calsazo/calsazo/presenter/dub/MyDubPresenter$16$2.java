/*
 * Glide target that completes a WeChat webpage share once its thumbnail bitmap arrives. It
 * JPEG-encodes the bitmap into the prepared message's thumbData, attaches the message to the
 * request and sends it through the application's WeChat API.
 */
package com.calsazo.calsazo.presenter.dub;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class MyDubPresenter$16$2 extends SimpleTarget<Bitmap> {
    final MyDubPresenterClosure16 listener;
    final WXMediaMessage message;
    final SendMessageToWX.Req req;

    MyDubPresenter$16$2(MyDubPresenterClosure16 listener, WXMediaMessage wXMediaMessage,
            SendMessageToWX.Req req) {
        this.listener = listener;
        this.message = wXMediaMessage;
        this.req = req;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        this.message.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
        // Scene is set as a raw 1, unlike $15$2, which uses the named session constant.
        this.req.scene = 1;
        this.req.message = this.message;
        XApplication.getWxApi().sendReq(this.req);
    }
}
