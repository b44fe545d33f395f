/*
 * Shares the click's JSON payload to the WeChat timeline, as an image or as a web page link. It
 * works the same way as the chat listener in every step except the targets: WxTimelineImageTarget
 * or WxTimelineWebpageTarget. onClick builds a join point from the static part set once in the
 * static initializer. It hands this listener, the view and the join point to the object from
 * cn.leo.click.d.d() inside an AudioPoemPresenterClickClosure4, then records the click with the
 * Sensors Data tracker. onClickBody writes imageUrl and thumbUrl into the shared presenter, and
 * the sending waits for the Glide bitmap.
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

class AudioPoemPresenterClosure4
implements View.OnClickListener {
    /**
     * Filled once by initStaticPart during class initialization and reused by every onClick.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickStaticPart = null;
    /**
     * Payload read for imageUrl, thumbUrl, pageUrl, desc and title.
     */
    final JSONObject json;
    /**
     * Presenter shared with the Glide targets through this listener; its imageUrl and thumbUrl
     * fields are overwritten on each click.
     */
    final AudioPoemPresenter presenter;

    static {
        AudioPoemPresenterClosure4.initStaticPart();
    }

    AudioPoemPresenterClosure4(AudioPoemPresenter presenter, JSONObject json) {
        this.presenter = presenter;
        this.json = json;
    }

    /**
     * Click body run through the click aspect: shares the image or the web page to the WeChat timeline.
     */
    static final void onClickBody(AudioPoemPresenterClosure4 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Without WeChat the method stops at the toast, before the dialog is dismissed.
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("\u60a8\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
            return;
        }
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        // An empty imageUrl counts as absent: {"imageUrl":"","pageUrl":...} goes to the web page
        // branch.
        if (listener.json.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.json.optString("imageUrl", ""))) {
            try {
                // A missing thumbUrl throws after imageUrl is set; the exception is only printed
                // and the image load still starts.
                listener.presenter.imageUrl = listener.json.getString("imageUrl");
                listener.presenter.thumbUrl = listener.json.getString("thumbUrl");
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            // The full image is loaded first; WxTimelineImageTarget loads presenter.thumbUrl only
            // after it arrives.
            Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.imageUrl).apply(listener.presenter.options).into(new WxTimelineImageTarget(listener));
        } else {
            try {
                // Any missing key in this block throws before the load, so no request is made.
                listener.presenter.thumbUrl = listener.json.getString("thumbUrl");
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = listener.json.getString("pageUrl");
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.description = listener.json.getString("desc");
                msg.title = listener.json.getString("title");
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction is "webpage" plus the current millisecond time.
                req.transaction = "webpage" + System.currentTimeMillis();
                // Scene and message are still unset here; WxTimelineWebpageTarget fills them when
                // the thumbnail is ready.
                Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options).into(new WxTimelineWebpageTarget(listener, msg, req));
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AudioPoemPresenter.java", AudioPoemPresenterClosure4.class);
        // The static part describes a public void onClick(View v) method execution.
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioPoemPresenter$12", "android.view.View", "v", "", "void"), 1045);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new AudioPoemPresenterClickClosure4(args).linkClosureAndJoinPoint(69648));
            // Tracked only after the aspect call completes without throwing.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable from the click aspect without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Throwing through an erased generic type lets checked exceptions escape unwrapped.
        throw (T) thrown;
    }

}
