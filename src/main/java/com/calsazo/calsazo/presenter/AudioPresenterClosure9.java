/*
 * Click listener that shares content to WeChat Moments (the timeline scene). onClick creates an
 * AspectJ join point for AudioPresenter$17.onClick and hands it, with this listener and the view,
 * to `cn.leo.click.d.d().a(...)` inside an AudioPresenterClickClosure9, then reports the click to
 * Sensors Data. handleClick checks that WeChat is installed and dismisses the presenter's progress
 * dialog. It then shares either the image named by imageUrl or a webpage card built from pageUrl,
 * title, desc and a thumbnail. The send happens only in Glide callbacks, after the needed bitmaps
 * have loaded.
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

class AudioPresenterClosure9 implements View.OnClickListener {
    /**
     * Initialized once in the static block; every click's makeJP call depends on it being set.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart staticPart = null;
    final AudioPresenter presenter;
    final JSONObject params;

    static {
        initStaticPart();
    }

    AudioPresenterClosure9(AudioPresenter presenter, JSONObject params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The array order listener, view, join point is the same as the parameter order of
            // handleClick.
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new AudioPresenterClickClosure9(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Caught throwables, checked or not, leave onClick unchanged through sneakyThrow,
            // which always throws and never returns.
            throw sneakyThrow(throwable);
        }
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AudioPresenter.java", AudioPresenterClosure9.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioPresenter$17", "android.view.View", "v", "", "void"), 1812);
    }

    static final void handleClick(AudioPresenterClosure9 listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // Without WeChat, the dialog stays open and nothing is stored; control drops to the toast
        // at the end.
        if (WeChatUtils2.isWeChatInstalled()) {
            if (listener.presenter.pDialog != null) {
                listener.presenter.pDialog.dismiss();
            }
            // This passes only when the serialized JSON contains the text "imageUrl" and optString
            // gives a non-empty value. A missing key yields "" from optString, and an empty value
            // also falls to the webpage branch.
            if (!(!listener.params.toString().contains("imageUrl") || StringUtils.isEmpty(listener.params.optString("imageUrl", "")))) {
                // A missing thumbUrl throws after imageUrl is assigned. The exception is just
                // printed, so the loads below still run.
                try {
                    listener.presenter.imageUrl = listener.params.getString("imageUrl");
                    listener.presenter.thumbUrl = listener.params.getString("thumbUrl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The thumbnail request is nested inside the full-image callback, so the message
                // is built only after both bitmaps arrive. If a load does not reach
                // onResourceReady, nothing is sent.
                Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.imageUrl).apply(listener.presenter.options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                // The full-size bitmap becomes the shared image, and the thumbnail
                                // is compressed to JPEG bytes.
                                WXImageObject imageObject = new WXImageObject(resource);
                                WXMediaMessage msg = new WXMediaMessage();
                                msg.mediaObject = imageObject;
                                msg.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // Appending the current milliseconds to "img" keeps transaction
                                // ids distinct between shares.
                                req.transaction = "img" + System.currentTimeMillis();
                                req.message = msg;
                                // WXSceneSession sends to a chat; this is the one point where this
                                // listener differs from AudioPresenterClosure10, which posts to
                                // the timeline.
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                XApplication.getWxApi().sendReq(req);
                            }
                        });
                    }
                });
                return;
            }
            // thumbUrl, pageUrl, desc and title are all required here; any missing key throws
            // before Glide starts, and the handler returns after logging.
            try {
                listener.presenter.thumbUrl = listener.params.getString("thumbUrl");
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = listener.params.getString("pageUrl");
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.description = listener.params.getString("desc");
                msg.title = listener.params.getString("title");
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The request is completed only inside the thumbnail callback, which fills in the
                // thumbnail, scene and message before sending.
                req.transaction = "webpage" + System.currentTimeMillis();
                Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        msg.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
                        // 微信分享
                        req.scene = SendMessageToWX.Req.WXSceneSession;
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
        // Reached only when WeChat is not installed, since every branch above returns.
        ToastUtil.show("您未安装微信客户端");
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
