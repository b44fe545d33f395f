/*
 * Glide target that finishes a WeChat chat share once the thumbnail bitmap loads. It compresses
 * the bitmap to JPEG bytes as the message thumbnail, sets the chat scene, attaches the message and
 * sends the request through the application's WeChat API.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class PoemListSearchPresenterClosure13x2 extends SimpleTarget<Bitmap> {

    final PoemListSearchPresenterClosure13 outer;

    /**
     * Built by PoemListSearchPresenterClosure13.handleClick with its transaction already set; the
     * scene and message are filled in here.
     */
    final SendMessageToWX.Req req;

    /**
     * Already holds the webpage object, title and description; only thumbData is added here.
     */
    final WXMediaMessage message;

    PoemListSearchPresenterClosure13x2(final PoemListSearchPresenterClosure13 outer,
                                       final WXMediaMessage wxMediaMessage,
                                       final SendMessageToWX.Req req) {
        this.outer = outer;
        this.message = wxMediaMessage;
        this.req = req;
    }

    @Override
    public void onResourceReady(final Bitmap resource, final Transition<? super Bitmap> transition) {
        // Glide calls this only after a successful load, so if the thumbnail fails to load, no
        // request is sent.
        message.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = message;
        XApplication.getWxApi().sendReq(req);
    }
}
