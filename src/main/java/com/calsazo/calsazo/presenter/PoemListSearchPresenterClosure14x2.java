/*
 * Glide target that completes a WeChat timeline webpage share once the thumbnail loads. It turns
 * the bitmap into JPEG bytes for the message thumbnail, sets the timeline scene, attaches the
 * message and sends the request through the application's WeChat API.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class PoemListSearchPresenterClosure14x2 extends SimpleTarget<Bitmap> {

    final PoemListSearchPresenterClosure14 outer;

    /**
     * Prepared by PoemListSearchPresenterClosure14.handleClick with the transaction set; this
     * target fills in the scene and message.
     */
    final SendMessageToWX.Req req;

    /**
     * Already carries the page URL, title and description; only thumbData is added here.
     */
    final WXMediaMessage message;

    PoemListSearchPresenterClosure14x2(final PoemListSearchPresenterClosure14 outer,
                                       final WXMediaMessage wxMediaMessage,
                                       final SendMessageToWX.Req req) {
        this.outer = outer;
        this.message = wxMediaMessage;
        this.req = req;
    }

    @Override
    public void onResourceReady(final Bitmap resource, final Transition<? super Bitmap> transition) {
        // Runs only after a successful load, so if the thumbnail fails to load, the share never
        // goes out.
        message.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        req.message = message;
        XApplication.getWxApi().sendReq(req);
    }
}
