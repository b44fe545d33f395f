/*
 * Shares a JSON payload to a WeChat chat when its view is clicked. onClick builds an AspectJ join
 * point from the static part prepared at class load. It passes the click, wrapped in an
 * AjcClosure, to the instance from cn.leo.click.d and then reports the click to
 * SensorsDataAutoTrackHelper; shareToWeChatSession holds the share logic. A non-empty imageUrl in
 * shareData selects an image share, and anything else selects a webpage share. Both paths start an
 * asynchronous Glide load whose target finishes and sends the request, and they write URLs into
 * fields of the shared presenter that the targets read back later.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.bumptech.glide.Glide;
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

class AudioBlurPresenterClosure11 implements android.view.View.OnClickListener {
    /**
     * Filled once by the static initializer; each onClick pairs it with this listener and the
     * clicked view to build the runtime join point.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final AudioBlurPresenter presenter;
    final JSONObject shareData;

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AudioBlurPresenter.java", AudioBlurPresenterClosure11.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioBlurPresenter$19", "android.view.View", "v", "", "void"), 1856);
    }

    static {
        initJoinPoints();
    }

    AudioBlurPresenterClosure11(AudioBlurPresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // Click body, run through the click aspect's closure
    static final void shareToWeChatSession(AudioBlurPresenterClosure11 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Without WeChat installed the user only gets a toast saying the client is missing, and
        // even the presenter's dialog stays open.
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        // Both checks must hold: a missing imageUrl key or an empty value falls to the webpage
        // branch, since optString returns the given empty default when the key is absent.
        if (listener.shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))) {
            try {
                listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
                // thumbUrl is stored on the presenter because the image target reads it from there
                // once the full image has loaded.
                listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.imageUrl).apply(listener.presenter.options).into(new AudioBlurPresenterClosure11ImageTarget(listener));
        } else {
            try {
                // If any of thumbUrl, pageUrl, desc or title is missing, its getString throws
                // JSONException, which is printed, and the share is never sent because the Glide
                // load below is not reached.
                listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = listener.shareData.getString("pageUrl");
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.description = listener.shareData.getString("desc");
                msg.title = listener.shareData.getString("title");
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction tag is the prefix plus the current epoch millis, e.g. 1234 gives
                // "webpage1234"; scene and message are left for the webpage target to fill.
                req.transaction = "webpage" + System.currentTimeMillis();
                // This load is tied to the base activity rather than the context used in the image
                // branch; msg and req travel with the target, which attaches the JPEG thumbnail
                // and sends.
                Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options).into(new AudioBlurPresenterClosure11WebpageTarget(listener, msg, req));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            // trackViewOnClick below runs only if this call returns without throwing.
            clickAspect.a(new AudioBlurPresenterClosure11AjcClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping: the cast to T is erased,
     * and the RuntimeException return type lets callers write throw so the compiler sees the path
     * end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
