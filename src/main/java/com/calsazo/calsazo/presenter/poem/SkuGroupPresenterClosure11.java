/*
 * Handles a tap on the WeChat share control for one share payload held as JSON, together with the
 * presenter whose fields it updates. onClick wraps the tap in an AspectJ join point built from a
 * static part made once when the class loads. It hands a wrapper holding this listener, the view
 * and that join point to cn.leo.click.d.d().a, then reports the click to Sensors Data.
 * shareToWeChat takes that same listener, view and join point: it checks that WeChat is installed,
 * closes the presenter's pDialog, and starts a Glide bitmap load whose target class receives the
 * result. Which URL it loads depends on whether the payload has a non-empty imageUrl.
 */
package com.calsazo.calsazo.presenter.poem;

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

class SkuGroupPresenterClosure11 implements View.OnClickListener {
    /**
     * Filled once by the static block, so every onClick reuses the same static part.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final SkuGroupPresenter presenter;

    final JSONObject json;


    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory rp = new Factory("SkuGroupPresenter.java", SkuGroupPresenterClosure11.class);
        // The static part describes an onClick method execution that takes one View named v and
        // returns void.
        joinPoint = rp.makeSJP("method-execution", rp.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.SkuGroupPresenter$8", "android.view.View", "v", "", "void"), 387);
    }

    SkuGroupPresenterClosure11(SkuGroupPresenter presenter, JSONObject json) {
        this.presenter = presenter;
        this.json = json;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // A fresh join point per tap binds this listener as both this and target, with the
            // tapped view as the only argument.
            JoinPoint joinPoint = Factory.makeJP(SkuGroupPresenterClosure11.joinPoint, this, this, view);
            cn.leo.click.d.d().a(new SkuGroupPresenter11ClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Runs only if the dispatch above returns normally; a throw skips tracking and goes to
            // sneakyThrow.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so a checked exception passes out unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    static final void shareToWeChat(SkuGroupPresenterClosure11 listener, View view, JoinPoint joinPoint) {
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            // Returns before the dialog is dismissed, so pDialog stays open in this case.
            return;
        }
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        // The text check alone would also match imageUrl inside a value, and {"imageUrl":""}
        // contains the text but has an empty value, so that payload falls to the else branch.
        if (listener.json.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.json.optString("imageUrl", ""))) {
            try {
                listener.presenter.imageUrl = listener.json.getString("imageUrl");
                // If thumbUrl is missing this throws after imageUrl is already set; the catch only
                // logs, and the image load below still runs.
                listener.presenter.thumbUrl = listener.json.getString("thumbUrl");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.imageUrl).into(new SkuGroupPresenterClosure11x1(listener));
        } else {
            try {
                listener.presenter.thumbUrl = listener.json.getString("thumbUrl");

                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = listener.json.getString("pageUrl");
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.description = listener.json.getString("desc");
                msg.title = listener.json.getString("title");

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The tag is "webpage" followed by the current time in milliseconds.
                req.transaction = "webpage" + System.currentTimeMillis();

                Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl).into(new SkuGroupPresenterClosure11x2(listener, msg, req));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
