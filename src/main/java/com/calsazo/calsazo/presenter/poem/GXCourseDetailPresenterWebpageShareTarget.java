/*
 * Completes the WeChat webpage share from GXCourseDetailPresenterClosure10 once the thumbnail
 * bitmap loads. It adds the thumbnail as JPEG bytes, sets scene 1, attaches the prepared message
 * to the request and sends it through XApplication's WeChat API.
 */
package com.calsazo.calsazo.presenter.poem;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class GXCourseDetailPresenterWebpageShareTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final GXCourseDetailPresenterClosure10 outer;
    final WXMediaMessage message;
    final SendMessageToWX.Req req;

    GXCourseDetailPresenterWebpageShareTarget(GXCourseDetailPresenterClosure10 outer, WXMediaMessage message, SendMessageToWX.Req req) {
        this.outer = outer;
        this.message = message;
        this.req = req;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> f) {
        // The caller builds the message and request without thumbData or message, so both are
        // filled here before sendReq.
        this.message.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
        this.req.scene = 1;
        this.req.message = this.message;
        XApplication.getWxApi().sendReq(this.req);
    }
}
