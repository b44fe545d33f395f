/*
 * Completes the web page request built by AudioPoemPresenterClosure4 once Glide delivers the
 * thumbnail. It encodes the bitmap as JPEG into the message's thumbData, sets the timeline scene,
 * attaches the message and sends the request through XApplication.getWxApi().
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

/**
 * Receives the thumbnail of a web page share and sends it to the WeChat timeline.
 */
class WxTimelineWebpageTarget
extends SimpleTarget<Bitmap> {
    /**
     * Message and request arrive from the click with page URL, title, description and transaction
     * already set.
     */
    final WXMediaMessage message;
    /**
     * Stored alongside the message and request; onResourceReady does not read it.
     */
    final AudioPoemPresenterClosure4 listener;
    final SendMessageToWX.Req req;

    WxTimelineWebpageTarget(AudioPoemPresenterClosure4 listener, WXMediaMessage message, SendMessageToWX.Req req) {
        this.listener = listener;
        this.message = message;
        this.req = req;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Runs only on a successful load; a failed thumbnail load leaves the request unsent.
        this.message.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
        this.req.scene = SendMessageToWX.Req.WXSceneTimeline;
        this.req.message = this.message;
        XApplication.getWxApi().sendReq(this.req);
    }
}
