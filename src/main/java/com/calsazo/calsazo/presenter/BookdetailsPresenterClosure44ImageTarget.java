/*
 * Glide target for the Moments image-share path. After the full image loads it fetches the
 * presenter's thumbUrl. In that nested callback it logs the share to analytics and sends a WeChat
 * image message to Moments. The first bitmap becomes the WXImageObject and the second is
 * JPEG-compressed into thumbData, so sending depends on both loads succeeding.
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

class BookdetailsPresenterClosure44ImageTarget extends SimpleTarget<Bitmap> {
    final BookdetailsPresenterClosure44 listener;

    BookdetailsPresenterClosure44ImageTarget(BookdetailsPresenterClosure44 listener) {
        this.listener = listener;
    }

    @Override
    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
        // thumbUrl is read from the presenter at callback time, not when the share button was
        // clicked.
        Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> thumbTransition) {
                // Analytics are recorded only once both bitmaps are ready, immediately before the
                // request is sent.
                listener.presenter.shareSensor("图书_详情页", "朋友圈");
                WXImageObject imgObj = new WXImageObject(resource);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                msg.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The "img" prefix distinguishes these transaction ids from the "webpage" ones
                // created in the click handler.
                req.transaction = "img" + System.currentTimeMillis();
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                XApplication.getWxApi().sendReq(req);
            }
        });
    }
}
