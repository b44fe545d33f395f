/*
 * Click handler that shares the book to a WeChat chat from a JSON payload. Without WeChat it only
 * shows a toast. Otherwise it dismisses the presenter's progress dialog and takes one of two
 * paths: a web-page card whose thumbnail Glide loads into
 * BookdetailsPresenterClosure43ThumbTarget, or an image share handed to
 * BookdetailsPresenterClosure43ImageTarget. Nothing is sent until Glide delivers the bitmap. The
 * URLs are stored on the presenter, where the image target reads them later.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;

import org.json.JSONException;
import org.json.JSONObject;

class BookdetailsPresenterClosure43 implements View.OnClickListener {

    final BookdetailsPresenter presenter;
    /**
     * Share payload, read on each click. The code reads pageUrl, desc, title and thumbUrl, and
     * optionally imageUrl.
     */
    final JSONObject shareData;

    BookdetailsPresenterClosure43(BookdetailsPresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        onShareWeChatClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onShareWeChatClick() {
        if (WeChatUtils2.isWeChatInstalled()) {
            if (presenter.pDialog != null) {
                presenter.pDialog.dismiss();
            }
            // The image path is taken only when imageUrl is present and non-empty. For example,
            // {"imageUrl":""} falls to the web-page card. The contains test scans the whole
            // serialized JSON, so optString makes the final decision.
            if (!shareData.toString().contains("imageUrl") || StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
                try {
                    // getString throws JSONException on a missing key, so a payload lacking
                    // thumbUrl, pageUrl, desc or title ends this path with only a stack trace and
                    // sends nothing.
                    presenter.thumbUrl = shareData.getString("thumbUrl");
                    WXWebpageObject webpageUrl = new WXWebpageObject();
                    webpageUrl.webpageUrl = shareData.getString("pageUrl");
                    WXMediaMessage msg = new WXMediaMessage(webpageUrl);
                    msg.description = shareData.getString("desc");
                    msg.title = shareData.getString("title");
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The time suffix makes each web-page transaction id differ from earlier ones.
                    req.transaction = "webpage" + System.currentTimeMillis();
                    SimpleTarget<Bitmap> target = new BookdetailsPresenterClosure43ThumbTarget(this, msg, req);

                    // The load is asynchronous. The thumb target later sets thumbData, scene and
                    // message, then sends the request.
                    Glide.with(presenter.getDisplayController().getContext()).asBitmap().load(presenter.thumbUrl).apply(presenter.options).into(target);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // If thumbUrl is missing, the exception is caught and the image load below
                    // still runs, so presenter.thumbUrl keeps its earlier value.
                    presenter.imageUrl = shareData.getString("imageUrl");
                    presenter.thumbUrl = shareData.getString("thumbUrl");
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }

                // The image target starts a second load for thumbUrl after this bitmap arrives, so
                // two loads finish before anything is sent.
                Glide.with(presenter.getDisplayController().getBaseActivity()).asBitmap().load(presenter.imageUrl).apply(presenter.options).into(new BookdetailsPresenterClosure43ImageTarget(this));
            }
        } else {
            ToastUtil.showToast("您未安装微信客户端");
        }
    }
}
