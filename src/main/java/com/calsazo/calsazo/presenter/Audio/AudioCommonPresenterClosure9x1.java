/*
 * A Glide target that, once the full share image has loaded, loads the presenter's thumbUrl and
 * sends both to the WeChat timeline as an image message. The thumbnail load is nested in
 * onResourceReady, so the request is sent only after both bitmaps arrive. Nothing is sent if
 * either load does not deliver.
 */
package com.calsazo.calsazo.presenter.Audio;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class AudioCommonPresenterClosure9x1 extends SimpleTarget<Bitmap> {
   /**
    * Only its presenter is used here, for the context, thumbUrl and load options.
    */
   final AudioCommonPresenterClosure9 listener;

   AudioCommonPresenterClosure9x1(AudioCommonPresenterClosure9 listener) {
      super();
      this.listener = listener;
   }

   @Override
   public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
      Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options).into(new SimpleTarget<Bitmap>() {
         @Override
         public void onResourceReady(Bitmap thumb, Transition<? super Bitmap> thumbTransition) {
            WXImageObject localWXImageObject = new WXImageObject(resource);
            WXMediaMessage localWXMediaMessage = new WXMediaMessage();
            localWXMediaMessage.mediaObject = localWXImageObject;
            // The thumbnail is sent as JPEG bytes; the full image travels in the WXImageObject.
            localWXMediaMessage.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
            SendMessageToWX.Req localReq = new SendMessageToWX.Req();
            localReq.transaction = "img" + System.currentTimeMillis();
            localReq.message = localWXMediaMessage;
            // The timeline scene here differs from the session scene used by the chat share.
            localReq.scene = SendMessageToWX.Req.WXSceneTimeline;
            XApplication.getWxApi().sendReq(localReq);
         }
      });
   }
}
