/*
 * Shares a dub to a WeChat chat session when clicked, using the share JSON captured at
 * construction. After checking that WeChat is installed, it closes the presenter's dialog and
 * shows a loading indicator, then takes one of two paths: a full image message when the JSON
 * carries a non-empty imageUrl, or a webpage link card otherwise. Each path loads its bitmaps
 * through Glide and sends the request from the Glide callback, storing the URLs it loads in the
 * presenter's imageUrl and thumbUrl fields.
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

class DubPreVideoPresenterClosure2
  implements View.OnClickListener
{
  final DubPreVideoPresenter presenter;
  /**
   * Share payload; the keys read from it are imageUrl, thumbUrl, pageUrl, desc and title.
   */
  final JSONObject shareData;

  DubPreVideoPresenterClosure2(DubPreVideoPresenter presenter, JSONObject shareData)
  {
    this.presenter = presenter;
    this.shareData = shareData;
  }
  
  @Override
  public void onClick(View view)
  {
    // Returns before touching the dialog, so the dialog stays open and only a toast is shown.
    if (!WeChatUtils2.isWeChatInstalled()) {
      ToastUtil.show("您还没有安装微信客户端，不能分享！");
      return;
    }
    this.presenter.closeDialog();
    this.presenter.displayController.getBaseActivity().showLoading("处理中...");
    // Both tests are needed: {"imageUrl":""} passes the text search, but optString gives "", so
    // the webpage branch runs; a missing key also gives "" and goes there.
    if ((this.shareData.toString().contains("imageUrl")) && (!StringUtils.isEmpty(this.shareData.optString("imageUrl", "")))) {
      try
      {
        this.presenter.imageUrl = this.shareData.getString("imageUrl");
        this.presenter.thumbUrl = this.shareData.getString("thumbUrl");
      }
      catch (JSONException e)
      {
        // A missing thumbUrl is only logged; loading continues with whatever values the presenter
        // fields already hold.
        e.printStackTrace();
      }
      // The thumbnail load starts only inside this ready callback, so the request is sent after
      // both bitmaps have arrived.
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
              // The full bitmap becomes the shared content, while the thumbnail goes in as JPEG
              // bytes for the message preview.
              WXImageObject imageObject = new WXImageObject(image);
              WXMediaMessage message = new WXMediaMessage();
              message.mediaObject = imageObject;
              message.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
              SendMessageToWX.Req req = new SendMessageToWX.Req();
              // Appending the current time in milliseconds gives each request its own transaction
              // id, which the WeChat SDK hands back in its response.
              req.transaction = "img" + System.currentTimeMillis();
              req.message = message;
              // Scene 0 is the WeChat SDK's chat-session target; the sibling handler sends the
              // same message with scene 1.
              req.scene = 0;
              XApplication.getWxApi().sendReq(req);
            }
          });
        }
      });
    } else {
      try
      {
        // A missing thumbUrl, pageUrl, desc or title throws here before any Glide load starts, so
        // nothing is sent and the exception is only logged.
        this.presenter.thumbUrl = this.shareData.getString("thumbUrl");
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = this.shareData.getString("pageUrl");
        final WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.description = this.shareData.getString("desc");
        message.title = this.shareData.getString("title");
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        // Title, description and link are already set; the thumbnail is filled in and the request
        // sent only when Glide delivers the bitmap.
        Glide.with(this.presenter.getDisplayController().getBaseActivity()).asBitmap().load(this.presenter.thumbUrl).into(new SimpleTarget<Bitmap>()
        {
          @Override
          public void onResourceReady(Bitmap thumb, Transition<? super Bitmap> transition)
          {
            // Only this webpage path reports the share, tagged with the chat label; the image path
            // sends without calling shareSensor.
            presenter.shareSensor("微信");
            message.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
            req.scene = 0;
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
