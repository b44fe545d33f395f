/*
 * Shares a full image to the WeChat timeline in two chained Glide loads. onResourceReady receives
 * the full image and then starts a second load of the presenter's thumbUrl. Only when that load
 * also succeeds does the inner target build an image message from both bitmaps and send it, so a
 * failure in either load sends nothing.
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

class PoemListSearchPresenterClosure14x1 extends SimpleTarget<Bitmap> {

    final PoemListSearchPresenterClosure14 outer;

    PoemListSearchPresenterClosure14x1(final PoemListSearchPresenterClosure14 outer) {
        this.outer = outer;
    }

    @Override
    public void onResourceReady(final Bitmap resource, final Transition<? super Bitmap> transition) {
        // thumbUrl is read when this load starts, so it holds whatever handleClick last stored; if
        // the payload lacked thumbUrl, that is the presenter's earlier value.
        Glide.with(outer.presenter.getDisplayController().getContext()).asBitmap()
                .load(outer.presenter.thumbUrl)
                .apply(outer.presenter.options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap thumbBmp, Transition<? super Bitmap> transition) {
                        // resource is the full image from the outer load, captured through the
                        // enclosing final parameter. The message carries it whole, while thumbBmp
                        // becomes the JPEG thumbnail.
                        WXImageObject wxImageObject = new WXImageObject(resource);
                        WXMediaMessage wxMediaMessage = new WXMediaMessage();
                        wxMediaMessage.mediaObject = wxImageObject;
                        wxMediaMessage.thumbData = BitmapUtils.bitmapToBytes(thumbBmp, Bitmap.CompressFormat.JPEG);
                        // 构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "img" + System.currentTimeMillis(); // transaction字段用于唯一标识一个请求
                        req.message = wxMediaMessage;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline; // 分享图片到朋友圈
                        // Goes through the same application-wide WeChat API that the chat and
                        // webpage shares use.
                        XApplication.getWxApi().sendReq(req);
                    }
                });
    }
}
