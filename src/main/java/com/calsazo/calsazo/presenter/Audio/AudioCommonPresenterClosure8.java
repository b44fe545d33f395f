/*
 * Shares this listener's JSON payload to a WeChat chat session when the bound view is clicked, or
 * shows a toast instead when WeChat is not installed. A payload with a non-empty imageUrl is sent
 * as an image message, with Glide loading the full image first and then the thumbUrl thumbnail.
 * Otherwise a webpage message with pageUrl, title and desc is sent once the thumbUrl thumbnail
 * loads. Both loads use the presenter's options, and the send happens in Glide callbacks, after
 * onClick has returned. onClick wraps the body in an AspectJ join point and reports the click to
 * Sensors Data.
 */
package com.calsazo.calsazo.presenter.Audio;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class AudioCommonPresenterClosure8 implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPoint = null;
   final AudioCommonPresenter presenter;
   /**
    * Share payload; the keys read are imageUrl, thumbUrl, pageUrl, title and desc.
    */
   final JSONObject json;

   static {
      initJoinPoint();
   }

   AudioCommonPresenterClosure8(AudioCommonPresenter presenter, JSONObject json) {
      this.presenter = presenter;
      this.json = json;
   }

   private static void initJoinPoint() {
      Factory factory = new Factory("AudioCommonPresenter.java", AudioCommonPresenterClosure8.class);
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.Audio.AudioCommonPresenter$16", "android.view.View", "v", "", "void"), 727);
   }

   // Click body, run by the AspectJ closure once the click advice proceeds.
   static final void shareToWeChat_aroundBody0(final AudioCommonPresenterClosure8 listener, View view, JoinPoint point) {
      if(!WeChatUtils2.isWeChatInstalled()) {
         ToastUtil.show("您未安装微信客户端");
      } else {
         WXWebpageObject webpage;
         WXMediaMessage message;
         SendMessageToWX.Req req;
         // Closed before any loading starts, so no dialog stays up while the bitmaps download.
         if(listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
         }

         // optString rejects a present but empty imageUrl, which the toString check alone would
         // accept.
         if(listener.json.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.json.optString("imageUrl", ""))) {
            try {
               // If thumbUrl is missing, imageUrl is already set and loading still proceeds with
               // whatever thumbUrl the presenter already held.
               listener.presenter.imageUrl = listener.json.getString("imageUrl");
               listener.presenter.thumbUrl = listener.json.getString("thumbUrl");
            } catch (JSONException e) {
               e.printStackTrace();
            }

            // The thumbnail load starts only inside this callback, so the request goes out only
            // when both loads deliver; if either never reaches onResourceReady, nothing is sent.
            Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.imageUrl).apply(listener.presenter.options).into(new SimpleTarget<Bitmap>() {
               @Override
               public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                  Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options).into(new SimpleTarget<Bitmap>() {
                     @Override
                     public void onResourceReady(Bitmap thumb, Transition<? super Bitmap> thumbTransition) {
                        WXImageObject imageObject = new WXImageObject(resource);
                        WXMediaMessage imageMessage = new WXMediaMessage();
                        imageMessage.mediaObject = imageObject;
                        // The thumbnail is sent as JPEG bytes, while the full bitmap travels in
                        // the WXImageObject.
                        imageMessage.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
                        SendMessageToWX.Req imageReq = new SendMessageToWX.Req();
                        // The prefix plus the current millisecond time gives each request its own
                        // transaction string.
                        imageReq.transaction = "img" + System.currentTimeMillis();
                        imageReq.message = imageMessage;
                        // The session scene targets a chat, unlike the timeline scene that
                        // Closure9x1 and Closure9x2 use.
                        imageReq.scene = SendMessageToWX.Req.WXSceneSession;
                        XApplication.getWxApi().sendReq(imageReq);
                     }
                  });
               }
            });
         } else {
            try {
               // A missing thumbUrl, pageUrl, desc or title throws before the thumbnail load
               // begins, so nothing is sent and only the stack trace is printed.
               listener.presenter.thumbUrl = listener.json.getString("thumbUrl");
               webpage = new WXWebpageObject();
               webpage.webpageUrl = listener.json.getString("pageUrl");
               message = new WXMediaMessage(webpage);
               message.description = listener.json.getString("desc");
               message.title = listener.json.getString("title");
               req = new SendMessageToWX.Req();
               req.transaction = "webpage" + System.currentTimeMillis();
               // Final copies let the anonymous Glide target capture the message and request.
               final WXMediaMessage pageMessage = message;
               final SendMessageToWX.Req pageReq = req;
               Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options).into(new SimpleTarget<Bitmap>() {
                  @Override
                  public void onResourceReady(Bitmap thumb, Transition<? super Bitmap> transition) {
                     // Only this webpage path reports a share event; the image path sends without
                     // calling shareSensor.
                     listener.presenter.shareSensor("微信");
                     pageMessage.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
                     pageReq.scene = SendMessageToWX.Req.WXSceneSession;
                     pageReq.message = pageMessage;
                     XApplication.getWxApi().sendReq(pageReq);
                  }
               });
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      }

   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
         cn.leo.click.d.d().a(new AudioCommonClick8Advice(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows the advice's throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
