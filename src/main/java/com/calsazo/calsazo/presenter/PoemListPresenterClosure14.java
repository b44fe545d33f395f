/*
 * Click handler that posts one item to the WeChat timeline, or shows a toast when the client is
 * not installed. It copies the payload URLs onto the presenter and starts a Glide bitmap load. A
 * non-empty imageUrl leads to PoemListPresenterClosure14x1, which also loads thumbUrl and sends an
 * image message. Otherwise the webpage message and request built here are completed and sent by
 * PoemListPresenterClosure14x2 once the thumbnail arrives.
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

class PoemListPresenterClosure14 implements View.OnClickListener {
    final JSONObject dataM;
    final PoemListPresenter presenter;

       PoemListPresenterClosure14(PoemListPresenter presenter, JSONObject jsonobject) {
        this.presenter = presenter;
        this.dataM = jsonobject;
    }

    @Override
    public void onClick(View view) {
        if (WeChatUtils2.isWeChatInstalled()) {
            if (this.presenter.pDialog != null) {
                this.presenter.pDialog.dismiss();
            }
            // A payload of {"imageUrl":""} fails the second test and is shared as a webpage.
            if (this.dataM.toString().contains("imageUrl") && !StringUtils.isEmpty(this.dataM.optString("imageUrl", ""))) {
                try {
                    // If thumbUrl is missing, the exception is only printed and the load still
                    // starts; 14x1 then reads whatever thumbUrl the presenter held before.
                    this.presenter.imageUrl = this.dataM.getString("imageUrl");
                    this.presenter.thumbUrl = this.dataM.getString("thumbUrl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Glide.with(this.presenter.getDisplayController().getContext()).asBitmap()
                        .load(this.presenter.imageUrl).apply(this.presenter.options).into(new PoemListPresenterClosure14x1(this));
                return;
            }
            try {
                this.presenter.thumbUrl = this.dataM.getString("thumbUrl");
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = this.dataM.getString("pageUrl");
                final WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.description = this.dataM.getString("desc");
                msg.title = this.dataM.getString("title");
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Unique per millisecond, e.g. "webpage12345"; the scene and thumbnail are set
                // later in 14x2.
                req.transaction = "webpage" + System.currentTimeMillis();
                Glide.with(this.presenter.getDisplayController().getBaseActivity()).asBitmap().load(this.presenter.thumbUrl)
                        .apply(this.presenter.options).into(new PoemListPresenterClosure14x2(this, msg, req));
                return;
            } catch (JSONException e2) {
                e2.printStackTrace();
                return;
            }
        }
        ToastUtil.show("您未安装微信客户端");
    }
}
