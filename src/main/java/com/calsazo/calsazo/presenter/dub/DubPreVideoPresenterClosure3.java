/*
 * Shares a dub to the WeChat timeline when clicked, driven by the share JSON given at
 * construction. Once WeChat is confirmed installed, it closes the presenter's dialog, shows a
 * loading indicator and branches: a non-empty imageUrl produces an image message, anything else a
 * webpage link card. Bitmaps come from Glide, and the request is sent from inside the Glide
 * callback; the URLs used are written into the presenter's imageUrl and thumbUrl fields, the same
 * fields the chat-share handler writes.
 */
package com.calsazo.calsazo.presenter.dub;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;

import org.json.JSONException;
import org.json.JSONObject;

class DubPreVideoPresenterClosure3
  implements View.OnClickListener
{
  final DubPreVideoPresenter presenter;
  /**
   * Share payload supplying imageUrl, thumbUrl, pageUrl, desc and title.
   */
  final JSONObject shareData;

  DubPreVideoPresenterClosure3(DubPreVideoPresenter presenter, JSONObject shareData)
  {
    this.presenter = presenter;
    this.shareData = shareData;
  }
  
  @Override
  public void onClick(View view)
  {
    // Without WeChat the handler stops here with a toast, leaving the dialog open and no loading
    // indicator shown.
    if (!WeChatUtils2.isWeChatInstalled()) {
      ToastUtil.show("您还没有安装微信客户端，不能分享！");
      return;
    }
    this.presenter.closeDialog();
    this.presenter.displayController.getBaseActivity().showLoading("处理中...");
    // The text search alone would accept a key with an empty value; e.g. {"imageUrl":""} matches
    // it, yet optString returns "" and the link-card branch is chosen.
    if ((this.shareData.toString().contains("imageUrl")) && (!StringUtils.isEmpty(this.shareData.optString("imageUrl", "")))) {
      try
      {
        this.presenter.imageUrl = this.shareData.getString("imageUrl");
        this.presenter.thumbUrl = this.shareData.getString("thumbUrl");
      }
      catch (JSONException e)
      {
        // If thumbUrl is absent the error is just logged, and the loads below use the presenter's
        // existing field values.
        e.printStackTrace();
      }
      // The thumbnail is requested only after the full image is ready, so the send happens once
      // both loads have completed.
      Glide.with(this.presenter.getDisplayController().getContext()).asBitmap().load(this.presenter.imageUrl).into(new SimpleTarget<Bitmap>()
      {
        @Override
        public void onResourceReady(final Bitmap image, Transition<? super Bitmap> transition)
        {
          // the full image is shared, the thumbnail is loaded separately for the message preview
          Glide.with(presenter.getDisplayController().getContext()).asBitmap().load(presenter.thumbUrl).into(new SimpleTarget<Bitmap>()
          {
            @Override
            public void onResourceReady(Bitmap thumb, Transition<? super Bitmap> thumbTransition)
            {
              // The full bitmap is the content of the post, and the thumbnail is compressed to
              // JPEG bytes for the preview.
              WXImageObject imageObject = new WXImageObject(image);
              WXMediaMessage message = new WXMediaMessage();
              message.mediaObject = imageObject;
              message.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
              SendMessageToWX.Req req = new SendMessageToWX.Req();
              // The millisecond timestamp makes each transaction id distinct, letting the WeChat
              // SDK response be matched to this request.
              req.transaction = "img" + System.currentTimeMillis();
              req.message = message;
              // Scene 1 is the WeChat SDK's timeline target; this is the only difference from the
              // chat-share handler.
              req.scene = 1;
              XApplication.getWxApi().sendReq(req);
            }
          });
        }
      });
    } else {
      try
      {
        // Any of thumbUrl, pageUrl, desc or title being absent throws here, before Glide is
        // called, so no share is sent and the exception is only logged.
        this.presenter.thumbUrl = this.shareData.getString("thumbUrl");
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = this.shareData.getString("pageUrl");
        final WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.description = this.shareData.getString("desc");
        message.title = this.shareData.getString("title");
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        // The message text and link are ready; the thumbnail and the send wait for this Glide
        // callback.
        Glide.with(this.presenter.getDisplayController().getBaseActivity()).asBitmap().load(this.presenter.thumbUrl).into(new SimpleTarget<Bitmap>()
        {
          @Override
          public void onResourceReady(Bitmap thumb, Transition<? super Bitmap> transition)
          {
            // Reporting happens only on this link-card path, tagged with the timeline label; the
            // image path never calls shareSensor.
            presenter.shareSensor("朋友圈");
            message.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
            req.scene = 1;
            req.message = message;
            XApplication.getWxApi().sendReq(req);
          }
        });
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
  }
}
