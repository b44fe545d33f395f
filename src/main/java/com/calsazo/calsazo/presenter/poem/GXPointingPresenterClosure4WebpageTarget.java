/*
 * Completes the timeline web page share. When Glide delivers the thumbnail, it logs the share to
 * analytics under the timeline label, stores the JPEG bytes on the message built by
 * GXPointingPresenterClosure4, sets scene 1 and sends. The request arrives already carrying its
 * transaction id, so each send reuses the id made at click time.
 */
package com.calsazo.calsazo.presenter.poem;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

// Attaches the loaded thumbnail to the web page message and shares it to the WeChat timeline.
class GXPointingPresenterClosure4WebpageTarget extends SimpleTarget<Bitmap> {
    final GXPointingPresenterClosure4 listener;
    final WXMediaMessage message;
    final SendMessageToWX.Req req;

    GXPointingPresenterClosure4WebpageTarget(GXPointingPresenterClosure4 listener, WXMediaMessage message, SendMessageToWX.Req req) {
        this.listener = listener;
        this.message = message;
        this.req = req;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        listener.presenter.shareSensor("朋友圈");
        message.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
        req.scene = 1;
        req.message = message;
        XApplication.getWxApi().sendReq(req);
    }
}
