/*
 * Runs the second stage of the WeChat image share started by GXCourseDetailPresenterClosure10.
 * Once the full image bitmap loads, it loads the presenter's thumbUrl, and when that also arrives
 * it sends an image message. The message wraps the full bitmap in a WXImageObject and carries the
 * thumbnail as JPEG bytes. The request gets an "img" plus current-millis transaction id and scene
 * 1, and goes out through XApplication's WeChat API.
 */
package com.calsazo.calsazo.presenter.poem;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class GXCourseDetailPresenterImageShareTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final GXCourseDetailPresenterClosure10 outer;

    GXCourseDetailPresenterImageShareTarget(GXCourseDetailPresenterClosure10 outer) {
        this.outer = outer;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> f) {
        // The loaded image is shared, the thumbnail only serves as its preview
        Glide.with(this.outer.presenter.getDisplayController().getContext()).asBitmap().load(this.outer.presenter.thumbUrl).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                // resource is the full-size bitmap captured from the outer callback; bitmap here
                // is the thumbnail. Only onResourceReady is overridden on both targets, so a
                // failed load of either image sends nothing.
                WXImageObject imgObj = new WXImageObject(resource);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                msg.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The millisecond suffix makes each request's transaction id differ from earlier
                // ones.
                req.transaction = "img" + System.currentTimeMillis();
                req.message = msg;
                req.scene = 1;
                XApplication.getWxApi().sendReq(req);
            }
        });
    }
}
