/*
 * Click listener that sends the given share data to a WeChat chat session. onClick wraps the click
 * in an AspectJ join point, and the static onClick_aroundBody30 does the sharing. A non-empty
 * imageUrl sends an image message once Glide has loaded the full image and then its thumbnail.
 * Otherwise a web page message is built from pageUrl, title and desc and is sent once its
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

class AudioPoemRecyclePresenterClosure13 implements View.OnClickListener {
    /**
     * The null initializer sits above the static block, and static initializers run in textual
     * order, so initJoinPoint's assignment is the one that remains; moving the block above this
     * line would reset the field to null.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final AudioPoemRecyclePresenter presenter;
    final JSONObject shareData;

    static {
        initJoinPoint();
    }

    // Builds the static part of the onClick execution join point
    private static void initJoinPoint() {
        Factory factory = new Factory("AudioPoemRecyclePresenter.java", AudioPoemRecyclePresenterClosure13.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioPoemRecyclePresenter$20",
                        "android.view.View", "v", "", "void"), 1774);
    }

    AudioPoemRecyclePresenterClosure13(AudioPoemRecyclePresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // Shares the image or the web page to a WeChat chat
    static final void onClick_aroundBody30(final AudioPoemRecyclePresenterClosure13 closure, View view, JoinPoint clickJoinPoint) {
        if (WeChatUtils2.isWeChatInstalled()) {
            if (closure.presenter.pDialog != null) {
                closure.presenter.pDialog.dismiss();
            }
            // The text test alone would also match imageUrl appearing inside another value.
            // optString with an empty fallback makes the key's own value decide, so a missing or
            // empty imageUrl falls through to the web page share below.
            if (closure.shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(closure.shareData.optString("imageUrl", ""))) {
                try {
                    closure.presenter.imageUrl = closure.shareData.getString("imageUrl");
                    closure.presenter.thumbUrl = closure.shareData.getString("thumbUrl");
                } catch (JSONException e) {
                    // A missing thumbUrl is only logged here; loading still goes ahead, and the
                    // thumbnail load then uses whatever thumbUrl the presenter held before.
                    e.printStackTrace();
                }
                // Glide calls onResourceReady only after a successful load, so the thumbnail load
                // starts once the full image exists, and nothing is sent if either load fails.
                Glide.with(closure.presenter.getDisplayController().getContext()).asBitmap().load(closure.presenter.imageUrl).apply(closure.presenter.options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> bitmapGlideAnimation) {
                        Glide.with(closure.presenter.getDisplayController().getContext()).asBitmap().load(closure.presenter.thumbUrl).apply(closure.presenter.options).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap thumb, Transition<? super Bitmap> bitmapGlideAnimation) {
                                WXImageObject imageObject = new WXImageObject(resource);
                                WXMediaMessage wxMediaMessage = new WXMediaMessage();
                                wxMediaMessage.mediaObject = imageObject;
                                wxMediaMessage.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // The millisecond suffix gives each request its own transaction
                                // id: img followed by the current time in milliseconds.
                                req.transaction = "img" + System.currentTimeMillis();
                                req.message = wxMediaMessage;
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                XApplication.getWxApi().sendReq(req);
                            }
                        });
                    }
                });
                return;
            }
            try {
                // A missing thumbUrl, pageUrl, desc or title throws before the Glide load starts,
                // so nothing is sent; fields already written to the presenter stay written.
                closure.presenter.thumbUrl = closure.shareData.getString("thumbUrl");
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = closure.shareData.getString("pageUrl");
                // The message and request are final so the Glide target below can complete and
                // send them when the thumbnail arrives; scene and message are only set there.
                final WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
                wxMediaMessage.description = closure.shareData.getString("desc");
                wxMediaMessage.title = closure.shareData.getString("title");
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage" + System.currentTimeMillis();
                Glide.with(closure.presenter.getDisplayController().getBaseActivity()).asBitmap().load(closure.presenter.thumbUrl).apply(closure.presenter.options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> bitmapGlideAnimation) {
                        wxMediaMessage.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
                        req.scene = SendMessageToWX.Req.WXSceneSession;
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
        // Only the not-installed case reaches this toast, since each installed path returns
        // earlier; pDialog is not dismissed here.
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
            // onClick_aroundBody30.
            Object[] args = {this, view, makeJP};
            clickAspect.a(new AudioPoemRecyclePresenter13Proceed(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased at run time, so the original throwable is thrown
        // unchanged. The call site infers T as RuntimeException, which is why onClick needs no
        // throws clause.
        throw (T) thrown;
    }
}
