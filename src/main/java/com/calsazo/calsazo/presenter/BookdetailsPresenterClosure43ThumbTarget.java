/*
 * Glide target for the chat web-page share path. It receives the thumbnail bitmap, stores it as
 * JPEG bytes in the prepared message, targets a WeChat chat session and sends the request.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class BookdetailsPresenterClosure43ThumbTarget extends SimpleTarget<Bitmap> {
    final BookdetailsPresenterClosure43 listener;
    final WXMediaMessage message;
    final SendMessageToWX.Req req;

    BookdetailsPresenterClosure43ThumbTarget(BookdetailsPresenterClosure43 listener, WXMediaMessage message, SendMessageToWX.Req req) {
        this.listener = listener;
        this.message = message;
        this.req = req;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The click handler already filled in the page URL, title, description and transaction.
        // Only thumbnail, scene and message are set here, and no shareSensor call is made on this
        // path.
        this.message.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
        this.req.scene = SendMessageToWX.Req.WXSceneSession;
        this.req.message = this.message;
        XApplication.getWxApi().sendReq(this.req);
    }
}
