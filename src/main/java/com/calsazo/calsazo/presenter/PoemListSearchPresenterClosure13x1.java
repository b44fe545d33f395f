/*
 * Glide target created with a PoemListSearchPresenterClosure13 owner, which reaches the presenter
 * through it. When the main image bitmap is ready, it loads the presenter's thumbUrl with the same
 * no-cache options. It then sends the main image to WeChat as an image message in a chat session,
 * with the thumbnail compressed to JPEG bytes. The loads are nested so that both bitmaps exist
 * when the request is built.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class PoemListSearchPresenterClosure13x1 extends SimpleTarget<Bitmap> {
    final PoemListSearchPresenterClosure13 owner;

    PoemListSearchPresenterClosure13x1(PoemListSearchPresenterClosure13 listener) {
        this.owner = listener;

    }

    @Override
    public void onResourceReady(final Bitmap image, Transition<? super Bitmap> transition) {
        // Reads thumbUrl and options from the presenter when the first bitmap arrives, so it uses
        // whatever values those fields hold at that moment.
        Glide.with(owner.presenter.getDisplayController().getContext()).asBitmap().load(owner.presenter.thumbUrl)
                .apply(owner.presenter.options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        WXImageObject imageObject = new WXImageObject(image);

                        WXMediaMessage webpageObjMsg = new WXMediaMessage();
                        webpageObjMsg.mediaObject = imageObject;

                        webpageObjMsg.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);


                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The millisecond timestamp gives requests sent at different times
                        // different transaction ids.
                        req.transaction = "img" + System.currentTimeMillis();
                        req.message = webpageObjMsg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        XApplication.getWxApi().sendReq(req);

                    }
                });
    }
}
