/*
 * Glide target for the full image that chains a second load of the presenter's thumbUrl and only
 * then shares to WeChat. The full bitmap becomes a WXImageObject and the thumbnail is
 * JPEG-compressed into thumbData. Only onResourceReady is overridden, so nothing is sent unless
 * both loads succeed.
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

class PoemListPresenterClosure14x1 extends SimpleTarget<Bitmap> {
    /**
     * Listener whose presenter supplies the context, thumbUrl and request options.
     */
    final PoemListPresenterClosure14 parent;

       PoemListPresenterClosure14x1(PoemListPresenterClosure14 parent) {
        this.parent = parent;
    }

    @Override
    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
        // thumbUrl is read now, when the full image is ready, not at the moment of the click.
        Glide.with(this.parent.presenter.getDisplayController().getContext()).asBitmap().load(this.parent.presenter.thumbUrl)
                .apply(this.parent.presenter.options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap thumb, Transition<? super Bitmap> transition2) {
                        WXImageObject imgObj = new WXImageObject(resource);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;
                        msg.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The "img" prefix separates these from "webpage" requests, e.g.
                        // "img12345".
                        req.transaction = "img" + System.currentTimeMillis();
                        req.message = msg;
                        // scene 1: WeChat moments
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        XApplication.getWxApi().sendReq(req);
                    }
                });
    }
}
