/*
 * Second stage of the chat image share: it receives the full bitmap from Glide and starts a nested
 * load of the presenter's thumbUrl. The WeChat request is built and sent only inside the inner
 * callback, so a thumbnail that never loads means no share at all.
 */
package com.calsazo.calsazo.presenter.poem;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

// Once the full image is loaded, loads the thumbnail and shares both to a WeChat chat.
class GXPointingPresenterClosure3ImageTarget extends SimpleTarget<Bitmap> {
    final GXPointingPresenterClosure3 listener;

    GXPointingPresenterClosure3ImageTarget(GXPointingPresenterClosure3 listener) {
        this.listener = listener;
    }

    @Override
    public void onResourceReady(Bitmap image, Transition<? super Bitmap> transition) {
        // thumbUrl is read from the presenter at this moment, after the full image has loaded, not
        // when the click happened.
        Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.thumbUrl)
                .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap thumb, Transition<? super Bitmap> thumbTransition) {
                // The full bitmap goes into the image object, and the JPEG-compressed thumbnail
                // goes into thumbData.
                WXImageObject imgObj = new WXImageObject(image);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                msg.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "img" + System.currentTimeMillis();
                req.message = msg;
                // Scene 0 is the WeChat SDK's session target, that is, a single chat.
                req.scene = 0;
                XApplication.getWxApi().sendReq(req);
            }
        });
    }
}
