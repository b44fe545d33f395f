/*
 * Completes a webpage message prepared by the second-button listener. When the thumbnail bitmap
 * loads, it becomes JPEG thumbnail bytes, the message is attached to the request, and the request
 * is sent through the app's WeChat API.
 */
package com.calsazo.calsazo.presenter.poem;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class SkuGroupPresenterClosure11x2
  extends SimpleTarget<Bitmap>
{
  final SkuGroupPresenterClosure11 wrapper;
  final WXMediaMessage message;
  final SendMessageToWX.Req req;

  SkuGroupPresenterClosure11x2(SkuGroupPresenterClosure11 paramSkuGroupPresenterClosure11, WXMediaMessage paramWXMediaMessage, SendMessageToWX.Req paramReq) {
    wrapper = paramSkuGroupPresenterClosure11;
    message = paramWXMediaMessage;
    req = paramReq;
  }
  
  @Override
  public void onResourceReady(Bitmap paramBitmap, Transition<? super Bitmap> transition)
  {
    message.thumbData = BitmapUtils.bitmapToBytes(paramBitmap, Bitmap.CompressFormat.JPEG);
    // Scene 1 is the only difference in what is sent compared with WxSessionWebpageTarget, which
    // uses 0.
    req.scene = 1;
    req.message = message;
    XApplication.getWxApi().sendReq(req);
  }
}
