/*
 * A Glide target that, once the main image has loaded, loads the presenter's thumbnail URL with
 * the same options and sends the main image to WeChat. The thumbnail is encoded as JPEG bytes for
 * the message preview. It reaches the presenter through the MyDubPresenterClosure15 that created
 * it.
 */
package com.calsazo.calsazo.presenter.dub;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class MyDubPresenterClosure15x1 extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    /**
     * Closure that created this target; its presenter supplies the context, thumbUrl and options.
     */
    final MyDubPresenterClosure15 parent;

    MyDubPresenterClosure15x1(final MyDubPresenterClosure15 parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onResourceReady(final Bitmap image, final com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        // 加载缩略图后把大图发送到微信好友
        Glide.with(parent.presenter.getDisplayController().getContext()).asBitmap().load(parent.presenter.thumbUrl).apply(parent.presenter.options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap thumb, final com.bumptech.glide.request.transition.Transition<? super Bitmap> thumbTransition) {
                final WXImageObject wxObject = new WXImageObject(image);
                final WXMediaMessage wxMediaMessage = new WXMediaMessage();
                wxMediaMessage.mediaObject = wxObject;
                wxMediaMessage.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The send time in milliseconds, prefixed with "img", gives each request its own
                // transaction string.
                req.transaction = "img" + System.currentTimeMillis();
                req.message = wxMediaMessage;
                req.scene = 0;
                XApplication.getWxApi().sendReq(req);
            }
        });
    }
}
