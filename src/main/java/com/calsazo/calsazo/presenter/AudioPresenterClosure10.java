/*
 * Click listener that shares content to a WeChat chat (the session scene). onClick builds an
 * AspectJ join point for the click and passes it, together with this listener and the view, to
 * `cn.leo.click.d.d().a(...)` inside an AudioPresenterClickClosure10, then reports the click to
 * Sensors Data. The sharing logic is in handleClick; onClick does not call it directly.
 * handleClick reads the share parameters from the JSON captured at construction and stores URLs on
 * the presenter. Once Glide has loaded the needed bitmaps, it sends either an image message or a
 * webpage message through the application's WeChat API.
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

import org.json.JSONException;
import org.json.JSONObject;

class AudioPresenterClosure10 implements View.OnClickListener {
    /**
     * Set exactly once by the static initializer, before any instance exists, because makeJP in
     * onClick reads it on every click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart staticPart = null;
    final AudioPresenter presenter;
    final JSONObject params;

    static {
        initStaticPart();
    }

    AudioPresenterClosure10(AudioPresenter presenter, JSONObject params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The join point records this listener as both "this" and target, and the clicked view
            // as its single argument.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The order listener, view, join point matches the parameter order of handleClick.
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new AudioPresenterClickClosure10(args).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the call above returns, so it is skipped if that call
            // throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // The listener interface cannot declare checked throwables, so any caught throwable is
            // rethrown unchanged. The `throw` keyword here only satisfies Java's flow analysis,
            // since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AudioPresenter.java", AudioPresenterClosure10.class);
        // Describes onClick(View) of AudioPresenter$18 as a method-execution join point, tied to
        // AudioPresenter.java by the factory.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioPresenter$18", "android.view.View", "v", "", "void"), 1900);
    }

    static final void handleClick(AudioPresenterClosure10 listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // When WeChat is missing, nothing is dismissed or stored; the only effect is the toast at
        // the end.
        if (WeChatUtils2.isWeChatInstalled()) {
            if (listener.presenter.pDialog != null) {
                listener.presenter.pDialog.dismiss();
            }
            // The double negation reduces to this: the JSON text contains "imageUrl" and optString
            // returns a non-empty value. For example, {"imageUrl":"","thumbUrl":"t"} passes the
            // substring test but has an empty value, so it falls through to the webpage branch.
            if (!(!listener.params.toString().contains("imageUrl") || StringUtils.isEmpty(listener.params.optString("imageUrl", "")))) {
                // getString throws JSONException for a missing key. The exception is only logged,
                // so the Glide loads below still start with whatever URLs the presenter then
                // holds.
                try {
                    listener.presenter.imageUrl = listener.params.getString("imageUrl");
                    listener.presenter.thumbUrl = listener.params.getString("thumbUrl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The full image loads first, and the thumbnail load starts inside its callback.
                // The message is therefore built and sent only after both bitmaps are ready; if
                // either load never reaches onResourceReady, nothing is sent.
                Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.imageUrl).apply(listener.presenter.options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                // The full-size bitmap is the image payload, and the thumbnail
                                // travels as JPEG bytes.
                                WXImageObject imageObject = new WXImageObject(resource);
                                WXMediaMessage msg = new WXMediaMessage();
                                msg.mediaObject = imageObject;
                                msg.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // The "img" prefix plus the current milliseconds gives each
                                // request its own transaction id.
                                req.transaction = "img" + System.currentTimeMillis();
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                XApplication.getWxApi().sendReq(req);
                            }
                        });
                    }
                });
                return;
            }
            // If any of thumbUrl, pageUrl, desc or title is missing, getString throws before Glide
            // starts, so this branch logs the error and sends nothing.
            try {
                listener.presenter.thumbUrl = listener.params.getString("thumbUrl");
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = listener.params.getString("pageUrl");
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.description = listener.params.getString("desc");
                msg.title = listener.params.getString("title");
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // msg and req are created now but completed inside the Glide callback, which adds
                // the thumbnail, scene and message only once the thumbnail bitmap arrives.
                req.transaction = "webpage" + System.currentTimeMillis();
                Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        msg.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
                        // 微信分享
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        req.message = msg;
                        XApplication.getWxApi().sendReq(req);
                    }
                });
                return;
            } catch (JSONException e2) {
                e2.printStackTrace();
                return;
            }
        }
        // Reached only when WeChat is not installed, because both sharing branches return.
        ToastUtil.show("您未安装微信客户端");
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
