/*
 * Sends an image message to WeChat for the dialog's second-button listener. When the main image
 * bitmap is ready, it loads the presenter's thumbUrl, compresses that thumbnail to JPEG bytes, and
 * sends the message with scene 1 through the app's WeChat API. WxSessionImageTarget follows the
 * same steps but sends with scene 0.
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

class SkuGroupPresenterClosure11x1
  extends SimpleTarget<Bitmap>
{
  final SkuGroupPresenterClosure11 wrapper;

  SkuGroupPresenterClosure11x1(SkuGroupPresenterClosure11 paramSkuGroupPresenterClosure11) {
    wrapper = paramSkuGroupPresenterClosure11;
  }
  
  @Override
  public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition)
  {
    // thumbUrl is read when the main image is ready, so it reflects whatever the presenter holds
    // at that moment.
    Glide.with(wrapper.presenter.getDisplayController().getContext()).asBitmap().load(wrapper.presenter.thumbUrl).into(new SimpleTarget<Bitmap>()
    {
      @Override
      public void onResourceReady(Bitmap thumbBitmap, Transition<? super Bitmap> thumbTransition)
      {
        // The full bitmap becomes the image content, and the second bitmap only supplies the
        // thumbnail bytes.
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage localWXMediaMessage = new WXMediaMessage();
        localWXMediaMessage.mediaObject = imageObject;
        localWXMediaMessage.thumbData = BitmapUtils.bitmapToBytes(thumbBitmap, Bitmap.CompressFormat.JPEG);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is img followed by the current time in milliseconds.
        req.transaction = ("img" + System.currentTimeMillis());
        req.message = localWXMediaMessage;
        req.scene = 1;
        XApplication.getWxApi().sendReq(req);
      }
    });
  }
}
