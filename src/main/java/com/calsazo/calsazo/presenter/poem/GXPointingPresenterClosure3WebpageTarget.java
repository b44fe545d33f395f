/*
 * Last step of the chat web page share. When Glide delivers the thumbnail, it records the share in
 * analytics under the WeChat label and attaches the thumbnail as JPEG bytes to the message
 * prepared by GXPointingPresenterClosure3. It then sends the request through the application's
 * WeChat API. If the thumbnail never loads, this callback never runs and nothing is sent.
 */
package com.calsazo.calsazo.presenter.poem;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

// Attaches the loaded thumbnail to the web page message and shares it to a WeChat chat.
class GXPointingPresenterClosure3WebpageTarget extends SimpleTarget<Bitmap> {
    final GXPointingPresenterClosure3 listener;
    final WXMediaMessage message;
    final SendMessageToWX.Req req;

    GXPointingPresenterClosure3WebpageTarget(GXPointingPresenterClosure3 listener, WXMediaMessage message, SendMessageToWX.Req req) {
        this.listener = listener;
        this.message = message;
        this.req = req;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        listener.presenter.shareSensor("微信");
        message.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
        req.scene = 0;
        req.message = message;
        XApplication.getWxApi().sendReq(req);
    }
}
