/*
 * Shares the click's JSON payload to a WeChat chat, as an image or as a web page link. onClick
 * builds an AspectJ join point from the static part prepared once in the static initializer. It
 * packs this listener, the view and that join point into an AudioPoemPresenterClickClosure3,
 * passes the closure to the object from cn.leo.click.d.d(), then records the click with the
 * Sensors Data tracker. onClickBody stores imageUrl and thumbUrl on the shared presenter and
 * starts a Glide bitmap load. Its target, WxSessionImageTarget or WxSessionWebpageTarget, sends
 * the request only once the bitmap arrives.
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

class AudioPoemPresenterClosure3
implements View.OnClickListener {
    /**
     * Assigned once by initStaticPart from the static initializer, so every click reuses the same
     * static part when building its join point.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickStaticPart = null;
    /**
     * Share payload; the branches below read imageUrl, thumbUrl, pageUrl, desc and title from it.
     */
    final JSONObject json;
    /**
     * Shared presenter whose pDialog, imageUrl, thumbUrl, options and display controller the click
     * reads and writes; the Glide targets reach it through this listener.
     */
    final AudioPoemPresenter presenter;

    static {
        AudioPoemPresenterClosure3.initStaticPart();
    }

    AudioPoemPresenterClosure3(AudioPoemPresenter presenter, JSONObject json) {
        this.presenter = presenter;
        this.json = json;
    }

    /**
     * Click body run through the click aspect: shares the image or the web page to a WeChat chat.
     */
    static final void onClickBody(AudioPoemPresenterClosure3 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Tested before anything else, so without WeChat only a toast shows and the dialog stays
        // open.
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("\u60a8\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
            return;
        }
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        // The image path needs imageUrl both present and non-empty, so {"imageUrl":""} passes
        // contains but fails isEmpty and takes the web page branch; contains scans the whole
        // serialized text, not only the keys.
        if (listener.json.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.json.optString("imageUrl", ""))) {
            try {
                // If thumbUrl is missing, imageUrl is already stored when getString throws, the
                // exception is only printed, and the load below still runs with whatever thumbUrl
                // the presenter held before.
                listener.presenter.imageUrl = listener.json.getString("imageUrl");
                listener.presenter.thumbUrl = listener.json.getString("thumbUrl");
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            // Loads presenter.imageUrl rather than reading the JSON again; WxSessionImageTarget
            // then chains the thumbUrl load.
            Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.imageUrl).apply(listener.presenter.options).into(new WxSessionImageTarget(listener));
        } else {
            try {
                // A missing thumbUrl, pageUrl, desc or title throws here or below, before the
                // Glide call, so nothing is loaded or sent.
                listener.presenter.thumbUrl = listener.json.getString("thumbUrl");
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = listener.json.getString("pageUrl");
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.description = listener.json.getString("desc");
                msg.title = listener.json.getString("title");
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction is "webpage" followed by the current time in milliseconds.
                req.transaction = "webpage" + System.currentTimeMillis();
                // The request is sent without scene or message; WxSessionWebpageTarget sets both
                // once the thumbnail arrives.
                Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options).into(new WxSessionWebpageTarget(listener, msg, req));
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static void initStaticPart() {
        // The static part describes execution of a public void onClick taking one View named v.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AudioPoemPresenter.java", AudioPoemPresenterClosure3.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioPoemPresenter$11", "android.view.View", "v", "", "void"), 957);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // The listener is passed as both this and target, with the view as the only argument.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new AudioPoemPresenterClickClosure3(args).linkClosureAndJoinPoint(69648));
            // Runs only after the aspect call returns, so a throw from it skips the tracking.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable from the click aspect without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked throwable leaves onClick without a
        // throws clause; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
