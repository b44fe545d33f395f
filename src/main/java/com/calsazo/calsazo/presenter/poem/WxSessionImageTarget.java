/*
 * Sends an image message to WeChat for SkuGroupPresenter10ClickWrapper. When the main image is
 * ready, it loads the presenter's thumbUrl, compresses that thumbnail to JPEG bytes, and sends the
 * message with scene 0. SkuGroupPresenterClosure11x1 follows the same steps with scene 1.
 */
package com.calsazo.calsazo.presenter.poem;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class WxSessionImageTarget
  extends SimpleTarget<Bitmap>
{
  final SkuGroupPresenter10ClickWrapper wrapper;

  WxSessionImageTarget(SkuGroupPresenter10ClickWrapper paramSkuGroupPresenter10ClickWrapper) {
    wrapper = paramSkuGroupPresenter10ClickWrapper;
  }
  
  @Override
  public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition)
  {
    // thumbUrl is read from the presenter only now, after shareToWeChat stored it and the main
    // image finished loading.
    Glide.with(wrapper.presenter.getDisplayController().getContext()).asBitmap().load(wrapper.presenter.thumbUrl).into(new SimpleTarget<Bitmap>()
    {
      @Override
      public void onResourceReady(Bitmap thumbBitmap, Transition<? super Bitmap> thumbTransition)
      {
        // The full bitmap is the image content, and the thumbnail only supplies the preview bytes.
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage localWXMediaMessage = new WXMediaMessage();
        localWXMediaMessage.mediaObject = imageObject;
        localWXMediaMessage.thumbData = BitmapUtils.bitmapToBytes(thumbBitmap, Bitmap.CompressFormat.JPEG);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ("img" + System.currentTimeMillis());
        req.message = localWXMediaMessage;
        // Scene 0 is what separates this path from SkuGroupPresenterClosure11x1.
        req.scene = 0;
        XApplication.getWxApi().sendReq(req);
      }
    });
  }
}
