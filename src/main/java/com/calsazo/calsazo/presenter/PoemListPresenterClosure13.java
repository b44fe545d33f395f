/*
 * Click handler that shares one item's JSON payload to WeChat, or shows a toast when the client is
 * not installed. It copies imageUrl and thumbUrl onto the presenter, then starts an asynchronous
 * Glide bitmap load. With a non-empty imageUrl the full image goes to a
 * PoemListPresenterClosure13x1 target; otherwise a webpage message and request are built here and
 * passed, along with the thumbnail load, to a PoemListPresenterClosure13x2 target.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;

import org.json.JSONException;
import org.json.JSONObject;

class PoemListPresenterClosure13 implements View.OnClickListener {
    /**
     * Item payload read on each click; the keys used are imageUrl, thumbUrl, pageUrl, desc and
     * title.
     */
    final JSONObject dataM;
    final PoemListPresenter presenter;

       PoemListPresenterClosure13(PoemListPresenter presenter, JSONObject jsonobject) {
        this.presenter = presenter;
        this.dataM = jsonobject;
    }

    @Override
    public void onClick(View view) {
        if (WeChatUtils2.isWeChatInstalled()) {
            if (this.presenter.pDialog != null) {
                this.presenter.pDialog.dismiss();
            }
            // Both tests must pass: the key text must appear in the serialized JSON and the value
            // must be non-empty, so {"imageUrl":""} takes the webpage path.
            if (this.dataM.toString().contains("imageUrl") && !StringUtils.isEmpty(this.dataM.optString("imageUrl", ""))) {
                try {
                    this.presenter.imageUrl = this.dataM.getString("imageUrl");
                    this.presenter.thumbUrl = this.dataM.getString("thumbUrl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Glide.with(this.presenter.getDisplayController().getContext()).asBitmap()
                        .load(this.presenter.imageUrl).apply(this.presenter.options)
                        .into(new PoemListPresenterClosure13x1(this));
                return;
            }
            try {
                // Any missing key here throws, is printed and ends the click with nothing loaded;
                // thumbUrl is assigned first, so it may already be overwritten.
                this.presenter.thumbUrl = this.dataM.getString("thumbUrl");
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = this.dataM.getString("pageUrl");
                final WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.description = this.dataM.getString("desc");
                msg.title = this.dataM.getString("title");
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                // For example, "webpage12345" when the clock reads 12345 ms.
                req.transaction = "webpage" + System.currentTimeMillis();
                Glide.with(this.presenter.getDisplayController().getBaseActivity()).asBitmap().load(this.presenter.thumbUrl)
                        .apply(this.presenter.options).into(new PoemListPresenterClosure13x2(this, msg, req));
                return;
            } catch (JSONException e2) {
                e2.printStackTrace();
                return;
            }
        }
        ToastUtil.show("您未安装微信客户端");
    }
}
