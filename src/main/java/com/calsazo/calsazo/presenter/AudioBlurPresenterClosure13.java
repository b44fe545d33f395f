/*
 * Shares a JSON payload to the WeChat timeline when its view is clicked. onClick builds an AspectJ
 * join point from the static part set at class load, hands the click wrapped in an AjcClosure to
 * the instance from cn.leo.click.d, then calls SensorsDataAutoTrackHelper. In
 * shareToWeChatTimeline a non-empty imageUrl selects an image share and anything else a webpage
 * share. Each path starts an asynchronous Glide load whose target completes and sends the request.
 * The URLs read from shareData are written onto the shared presenter, where the image target later
 * reads thumbUrl.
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

class AudioBlurPresenterClosure13 implements android.view.View.OnClickListener {
    /**
     * Set once by the static initializer and reused by every onClick to build its join point.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final AudioBlurPresenter presenter;
    final JSONObject shareData;

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AudioBlurPresenter.java", AudioBlurPresenterClosure13.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioBlurPresenter$20", "android.view.View", "v", "", "void"), 1944);
    }

    static {
        initJoinPoints();
    }

    AudioBlurPresenterClosure13(AudioBlurPresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // Click body, run through the click aspect's closure
    static final void shareToWeChatTimeline(AudioBlurPresenterClosure13 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // If WeChat is not installed, a toast reports the missing client and the method returns
        // before the dialog is touched.
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        // A missing imageUrl key and an empty imageUrl value both lead to the webpage branch,
        // because optString falls back to the empty default.
        if (listener.shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))) {
            try {
                listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
                // Kept on the presenter so the image target can load the thumbnail after the full
                // image arrives.
                listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.imageUrl).apply(listener.presenter.options).into(new AudioBlurPresenterClosure13ImageTarget(listener));
        } else {
            try {
                // Each getString here throws if its key is absent; the exception is printed and no
                // Glide load or share follows.
                listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = listener.shareData.getString("pageUrl");
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.description = listener.shareData.getString("desc");
                msg.title = listener.shareData.getString("title");
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Tag is the prefix plus current epoch millis, e.g. 1234 yields "webpage1234";
                // scene and message are set later by the webpage target.
                req.transaction = "webpage" + System.currentTimeMillis();
                // msg and req are handed to the target, which adds the JPEG thumbnail, sets the
                // timeline scene and sends.
                Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options).into(new AudioBlurPresenterClosure13WebpageTarget(listener, msg, req));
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
            // The click body runs inside this call, so a throw from it skips trackViewOnClick and
            // reaches the catch.
            clickAspect.a(new AudioBlurPresenterClosure13AjcClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Erased cast lets any Throwable, checked or not, propagate unchanged from onClick.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
