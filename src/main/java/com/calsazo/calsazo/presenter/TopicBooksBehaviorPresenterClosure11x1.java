/*
 * Glide target for the WeChat share started by the share dialog's second listener. Once the
 * thumbnail arrives, it becomes JPEG thumbnail bytes on the message, and the request is aimed at
 * the timeline and sent through the application's WeChat API.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class TopicBooksBehaviorPresenterClosure11x1 extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final TopicBooksBehaviorPresenterClosure11 outer;
    final WXMediaMessage message;
    final SendMessageToWX.Req req;

    TopicBooksBehaviorPresenterClosure11x1(TopicBooksBehaviorPresenterClosure11 listener, WXMediaMessage message, SendMessageToWX.Req req) {
        this.outer = listener;
        this.message = message;
        this.req = req;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        this.message.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
        // The timeline scene posts to the user's Moments feed instead of a single chat.
        this.req.scene = SendMessageToWX.Req.WXSceneTimeline;
        this.req.message = this.message;
        XApplication.getWxApi().sendReq(this.req);
        
    }
}
