/*
 * A Glide target that finishes a prepared WeChat webpage share: when the thumbnail bitmap arrives,
 * it reports the share event, attaches the thumbnail as JPEG bytes and sends the request to the
 * timeline.
 */
package com.calsazo.calsazo.presenter.Audio;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class AudioCommonPresenterClosure9x2 extends SimpleTarget<Bitmap> {
   final AudioCommonPresenterClosure9 listener;
   /**
    * Only thumbData is filled in here; its other fields stay as passed in.
    */
   final WXMediaMessage message;
   final SendMessageToWX.Req req;

   AudioCommonPresenterClosure9x2(AudioCommonPresenterClosure9 listener, WXMediaMessage message, SendMessageToWX.Req req) {
      super();
      this.listener = listener;
      this.message = message;
      this.req = req;
   }

   @Override
   public void onResourceReady(Bitmap thumb, Transition<? super Bitmap> transition) {
      listener.presenter.shareSensor("朋友圈");
      message.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
      // The scene and message are set at load time, just before sending.
      req.scene = SendMessageToWX.Req.WXSceneTimeline;
      req.message = message;
      XApplication.getWxApi().sendReq(req);
   }
}
