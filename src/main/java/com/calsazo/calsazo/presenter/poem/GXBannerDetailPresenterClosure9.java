/*
 * Click listener that shares the stored JSON to WeChat Moments, scene 1, through the WeChat open
 * SDK. onClick sends the click, with a join point built from the signature prepared at class load,
 * to the click aspect, which then runs onClickAdvice. The advice stops with a not-installed toast
 * when WeChat is absent. Otherwise it closes pDialog and sends either a webpage message, when
 * imageUrl is missing or empty, or an image message. Each path loads bitmaps asynchronously with
 * Glide and calls sendReq only inside the load callbacks, using the presenter's thumbUrl and
 * imageUrl fields as shared state.
 */
package com.calsazo.calsazo.presenter.poem;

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

class GXBannerDetailPresenterClosure9 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature = null;
    final JSONObject shareJson;
    final GXBannerDetailPresenter presenter;

    GXBannerDetailPresenterClosure9(GXBannerDetailPresenter presenter, JSONObject jSONObject) {
        this.presenter = presenter;
        this.shareJson = jSONObject;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // Routes the click through the click aspect, which then runs onClickAdvice
            JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
            cn.leo.click.d.d().a(new GXBannerDetailPresenter9ClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickAdvice(final GXBannerDetailPresenterClosure9 listener, View view, JoinPoint joinPoint) {
        // Tested before any side effect, so a missing WeChat leaves the dialog and the presenter
        // fields untouched.
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        // For example, {"title":"t"} with no imageUrl, or "imageUrl":"", goes to the webpage path,
        // and any non-empty imageUrl goes to the image path. optString with an empty default makes
        // absent and empty equal after the text check.
        if (!listener.shareJson.toString().contains("imageUrl") || StringUtils.isEmpty(listener.shareJson.optString("imageUrl", ""))) {
            try {
                // Any missing key among thumbUrl, pageUrl, desc and title throws here, before
                // Glide starts, and nothing is shared; thumbUrl may already be set.
                listener.presenter.thumbUrl = listener.shareJson.getString("thumbUrl");
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = listener.shareJson.getString("pageUrl");
                // final lets the load callback attach thumbData after onClickAdvice has returned.
                final WXMediaMessage webMessage = new WXMediaMessage(webpageObject);
                webMessage.description = listener.shareJson.getString("desc");
                webMessage.title = listener.shareJson.getString("title");
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Appending the current time gives each request a distinct transaction string.
                req.transaction = "webpage" + System.currentTimeMillis();
                // The callback runs only once the thumbnail has loaded. If it never loads,
                // shareSensor("朋友圈") and sendReq are both skipped.
                Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        listener.presenter.shareSensor("朋友圈");
                        webMessage.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
                        // Scene 1 is the Moments timeline in the WeChat SDK, where the
                        // chat-session listener uses 0.
                        req.scene = 1;
                        req.message = webMessage;
                        XApplication.getWxApi().sendReq(req);
                    }
                });
                // Ends the method before the image path; the request itself is sent later from the
                // callback.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            // imageUrl is assigned first, so a missing thumbUrl still updates imageUrl. The loads
            // below read the presenter fields rather than the JSON.
            listener.presenter.imageUrl = listener.shareJson.getString("imageUrl");
            listener.presenter.thumbUrl = listener.shareJson.getString("thumbUrl");
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // Loads the full image first, then the thumbnail used as its preview
        Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                // The thumbnail load starts only after the full bitmap arrives, so both bitmaps
                // are in hand when the message is built; resource is final for use inside this
                // inner callback.
                Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.thumbUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // The full bitmap is the shared image, and the thumbnail goes only into
                        // thumbData as JPEG bytes.
                        WXImageObject imageObject = new WXImageObject(resource);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imageObject;
                        msg.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The "img" prefix separates image transactions from webpage ones.
                        req.transaction = "img" + System.currentTimeMillis();
                        req.message = msg;
                        req.scene = 1;
                        XApplication.getWxApi().sendReq(req);
                    }
                });
            }
        });
    }

    static {
        initClickSignature();
    }

    /**
     * Called once from the static block; onClick's makeJP depends on the signature it builds.
     */
    private static void initClickSignature() {
        Factory factory = new Factory("GXBannerDetailPresenter.java", GXBannerDetailPresenterClosure9.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXBannerDetailPresenter$7", "android.view.View", "v", "", "void"), 563);
    }

    // Rethrows any throwable unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
