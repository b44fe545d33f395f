/*
 * Click listener that posts the given share data to the WeChat timeline (WXSceneTimeline). onClick
 * wraps the click in an AspectJ join point, and the static onClick_aroundBody32 does the sharing.
 * With a non-empty imageUrl, Glide loads the full image, then its thumbnail, and an image message
 * is sent. Otherwise a web page message is built from pageUrl, title and desc and is sent once its
 * thumbnail loads. The presenter's dialog is dismissed, and its imageUrl and thumbUrl fields are
 * overwritten before loading.
 */
package com.calsazo.calsazo.presenter;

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

class AudioPoemRecyclePresenterClosure14 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final AudioPoemRecyclePresenter presenter;
    final JSONObject shareData;

    static {
        // Fills joinPoint once at class load; the field's null initializer sits above it and
        // therefore runs first.
        initJoinPoint();
    }

    // Builds the static part of the onClick execution join point
    private static void initJoinPoint() {
        Factory factory = new Factory("AudioPoemRecyclePresenter.java", AudioPoemRecyclePresenterClosure14.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioPoemRecyclePresenter$21",
                        "android.view.View", "v", "", "void"), 1862);
    }

    AudioPoemRecyclePresenterClosure14(AudioPoemRecyclePresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // Shares the image or the web page to the WeChat timeline
    static final void onClick_aroundBody32(final AudioPoemRecyclePresenterClosure14 closure, View view, JoinPoint clickJoinPoint) {
        if (WeChatUtils2.isWeChatInstalled()) {
            if (closure.presenter.pDialog != null) {
                closure.presenter.pDialog.dismiss();
            }
            // optString falls back to the empty string for an absent key, so the image path needs
            // the imageUrl key itself to be non-empty, not just the word somewhere in the JSON
            // text.
            if (closure.shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(closure.shareData.optString("imageUrl", ""))) {
                try {
                    closure.presenter.imageUrl = closure.shareData.getString("imageUrl");
                    closure.presenter.thumbUrl = closure.shareData.getString("thumbUrl");
                } catch (JSONException e) {
                    // If thumbUrl is missing, this only logs, and the second load uses the
                    // presenter's previous thumbUrl.
                    e.printStackTrace();
                }
                Glide.with(closure.presenter.getDisplayController().getContext()).asBitmap().load(closure.presenter.imageUrl).apply(closure.presenter.options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> bitmapGlideAnimation) {
                        // This load is nested inside the first target, so it starts only after the
                        // full image arrives; a failed load never reaches onResourceReady, and no
                        // request is sent.
                        Glide.with(closure.presenter.getDisplayController().getContext()).asBitmap().load(closure.presenter.thumbUrl).apply(closure.presenter.options).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap thumb, Transition<? super Bitmap> bitmapGlideAnimation) {
                                WXImageObject imageObject = new WXImageObject(resource);
                                WXMediaMessage wxMediaMessage = new WXMediaMessage();
                                wxMediaMessage.mediaObject = imageObject;
                                wxMediaMessage.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = "img" + System.currentTimeMillis();
                                req.message = wxMediaMessage;
                                // Posts to the timeline rather than to a single chat.
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                XApplication.getWxApi().sendReq(req);
                            }
                        });
                    }
                });
                return;
            }
            try {
                // A missing thumbUrl, pageUrl, desc or title throws before the Glide load, so no
                // request is sent; presenter fields already assigned keep their new values.
                closure.presenter.thumbUrl = closure.shareData.getString("thumbUrl");
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = closure.shareData.getString("pageUrl");
                final WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
                wxMediaMessage.description = closure.shareData.getString("desc");
                wxMediaMessage.title = closure.shareData.getString("title");
                // Made final so the Glide target can set the scene and message and send the
                // request once the thumbnail bitmap is ready.
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage" + System.currentTimeMillis();
                Glide.with(closure.presenter.getDisplayController().getBaseActivity()).asBitmap().load(closure.presenter.thumbUrl).apply(closure.presenter.options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> bitmapGlideAnimation) {
                        // The JPEG-compressed thumbnail bytes become the message's thumbData.
                        wxMediaMessage.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        req.message = wxMediaMessage;
                        XApplication.getWxApi().sendReq(req);
                    }
                });
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
        // Only the not-installed case reaches this toast, since every installed path returns; the
        // dialog is left as it was.
        ToastUtil.show("您未安装微信客户端");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // Routes the click through the click aspect's around advice
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The array holds this closure, the view and the join point, in the parameter order of
            // onClick_aroundBody32.
            Object[] args = {this, view, makeJP};
            clickAspect.a(new AudioPoemRecyclePresenter14Proceed(args).linkClosureAndJoinPoint(69648));
            // Analytics tracking happens after the call above and is skipped when that call
            // throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The type-variable cast is erased, so the original throwable is rethrown as is. T is
        // inferred as RuntimeException at the call site, which spares onClick a throws clause.
        throw (T) thrown;
    }
}
