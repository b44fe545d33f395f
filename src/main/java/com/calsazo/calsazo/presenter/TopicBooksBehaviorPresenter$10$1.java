/*
 * When Glide delivers the thumbnail bitmap, this target finishes a WeChat webpage share prepared
 * by the share-click listener. The bitmap becomes JPEG thumbnail bytes, the request is aimed at a
 * chat session, and it is sent through the application's WeChat API. Nothing is sent until this
 * callback runs.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class TopicBooksBehaviorPresenter$10$1 extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final TopicBooksBehaviorPresenter$10 outer;
    final WXMediaMessage message;
    final SendMessageToWX.Req req;

    TopicBooksBehaviorPresenter$10$1(TopicBooksBehaviorPresenter$10 listener, WXMediaMessage message, SendMessageToWX.Req req) {
        this.outer = listener;
        this.message = message;
        this.req = req;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        this.message.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
        // The session scene sends to a single chat. The timeline target in this package differs
        // only in this value.
        this.req.scene = SendMessageToWX.Req.WXSceneSession;
        this.req.message = this.message;
        XApplication.getWxApi().sendReq(this.req);
  
    }
}
