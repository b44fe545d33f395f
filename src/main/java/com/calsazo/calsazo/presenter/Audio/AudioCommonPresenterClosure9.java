/*
 * Shares a presenter's content to WeChat, driven by a JSON object, when a view is clicked. onClick
 * builds a runtime join point, wraps it with the listener and the view in an
 * AudioCommonPresenter9Invoker, then reports the click to Sensors Data. The body in performClick
 * requires WeChat and dismisses the presenter's dialog. It then takes the image path when imageUrl
 * is present, or otherwise builds a web-page message from pageUrl, desc and title.
 */
package com.calsazo.calsazo.presenter.Audio;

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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click listener for sharing to WeChat Moments; the image path finishes in
 * AudioCommonPresenterClosure9x1, the web-page path in AudioCommonPresenterClosure9x2.
 */
class AudioCommonPresenterClosure9 implements View.OnClickListener {
    /**
     * The static join point for onClick is built once in the static block, so each click only
     * creates the dynamic part.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final AudioCommonPresenter presenter;
    final JSONObject json;

    static {
        initJoinPoint();
    }

    AudioCommonPresenterClosure9(AudioCommonPresenter presenter, JSONObject json) {
        this.presenter = presenter;
        this.json = json;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AudioCommonPresenter.java", AudioCommonPresenterClosure9.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.Audio.AudioCommonPresenterClosure9", "android.view.View", "v", "", "void"), 0);
    }

    // Click body, run by AudioCommonPresenter9Invoker once the click advice proceeds.
    static final void performClick(AudioCommonPresenterClosure9 listener, View view, JoinPoint point) {
        // Without WeChat the user only sees a toast, and the dialog stays open because the dismiss
        // comes later.
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        // Both checks are needed. The text test alone passes if the key appears anywhere in the
        // JSON string, and optString falls back to empty when the key is absent, so only a
        // present, non-empty imageUrl takes the image path.
        if (listener.json.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.json.optString("imageUrl", ""))) {
            // If thumbUrl is missing, getString throws after imageUrl has been set, so the load
            // below still runs and thumbUrl keeps its earlier value.
            try {
                listener.presenter.imageUrl = listener.json.getString("imageUrl");
                listener.presenter.thumbUrl = listener.json.getString("thumbUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.imageUrl).apply(listener.presenter.options).into(new AudioCommonPresenterClosure9x1(listener));
            return;
        }
        // If thumbUrl, pageUrl, desc or title is missing, getString throws before the Glide load
        // starts, so nothing is shared and only a stack trace is printed.
        try {
            listener.presenter.thumbUrl = listener.json.getString("thumbUrl");
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = listener.json.getString("pageUrl");
            WXMediaMessage message = new WXMediaMessage(webpage);
            message.description = listener.json.getString("desc");
            message.title = listener.json.getString("title");
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Adding the current time in milliseconds makes each share's transaction tag
            // different; for example, a time of 12345 gives webpage12345.
            req.transaction = "webpage" + System.currentTimeMillis();
            // This load uses the base activity as its Glide context, while the image path uses the
            // display controller's context.
            Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options).into(new AudioCommonPresenterClosure9x2(listener, message, req));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d.d().a(new AudioCommonPresenter9Invoker(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the advice's throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
