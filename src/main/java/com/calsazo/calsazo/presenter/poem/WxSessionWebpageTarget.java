/*
 * Completes the webpage message and request that shareToWeChat prepared. When the thumbnail bitmap
 * loads, it is stored as JPEG bytes on the message, the message is attached to the request, and
 * the request is sent with scene 0.
 */
package com.calsazo.calsazo.presenter.poem;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class WxSessionWebpageTarget
  extends SimpleTarget<Bitmap>
{
  final SkuGroupPresenter10ClickWrapper wrapper;
  final WXMediaMessage message;
  final SendMessageToWX.Req req;

  WxSessionWebpageTarget(SkuGroupPresenter10ClickWrapper paramSkuGroupPresenter10ClickWrapper, WXMediaMessage paramWXMediaMessage, SendMessageToWX.Req paramReq) {
    wrapper = paramSkuGroupPresenter10ClickWrapper;
    message = paramWXMediaMessage;
    req = paramReq;
  }
  
  @Override
  public void onResourceReady(Bitmap paramBitmap, Transition<? super Bitmap> transition)
  {
    message.thumbData = BitmapUtils.bitmapToBytes(paramBitmap, Bitmap.CompressFormat.JPEG);
    // Scene 0 is the only difference in what is sent compared with SkuGroupPresenterClosure11x2,
    // which uses 1.
    req.scene = 0;
    req.message = message;
    XApplication.getWxApi().sendReq(req);
  }
}
