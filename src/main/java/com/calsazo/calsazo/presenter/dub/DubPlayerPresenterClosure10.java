/*
 * Handles a click that shares to WeChat, using data read from a JSON config stored beside the
 * presenter. onClick builds an AspectJ join point, passes this listener, the view and the join
 * point to a click closure, then records the click for Sensors analytics. If the config carries a
 * non-empty imageUrl, the image and thumbnail URLs are stored on the presenter and the image is
 * loaded into DubPlayerPresenter$10$1. Otherwise a webpage message is built from pageUrl, desc and
 * title and is finished by DubPlayerPresenter$10$2 after the thumbnail loads.
 */
package com.calsazo.calsazo.presenter.dub;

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

class DubPlayerPresenterClosure10 implements View.OnClickListener {
    /**
     * Static join-point descriptor for onClick, built once in the static initializer and reused by
     * each click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;

    final DubPlayerPresenter presenter;
    final JSONObject config;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DubPlayerPresenter.java", DubPlayerPresenterClosure10.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.dub.DubPlayerPresenter$18", "android.view.View", "v", "", "void"), 1166);
    }

    DubPlayerPresenterClosure10(DubPlayerPresenter dubPlayerPresenter, JSONObject jSONObject) {
        this.config = jSONObject;
        this.presenter = dubPlayerPresenter;
    }

    /**
     * Holds the share logic, and its three parameters match the array onClick packs for the click
     * closure. Without WeChat installed it shows a toast and returns before touching the dialog or
     * the config.
     */
    static final void onClickBody(DubPlayerPresenterClosure10 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        // Image mode needs the text "imageUrl" somewhere in the JSON and also a non-empty imageUrl
        // value. For example, {"imageUrl":""} passes the first test, fails the second and falls
        // through to the webpage share.
        if (listener.config.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.config.optString("imageUrl", ""))) {
            try {
                listener.presenter.imageUrl = listener.config.getString("imageUrl");
                // If thumbUrl is absent, the exception is printed and the load below still runs
                // with whatever thumbUrl the presenter already held.
                listener.presenter.thumbUrl = listener.config.getString("thumbUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.imageUrl).apply(listener.presenter.options).into(new DubPlayerPresenter$10$1(listener));
            // Returning here keeps the webpage path below from also running.
            return;
        }
        // A missing key among thumbUrl, pageUrl, desc and title throws before the Glide load, so
        // nothing is sent.
        try {
            listener.presenter.thumbUrl = listener.config.getString("thumbUrl");
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = listener.config.getString("pageUrl");
            WXMediaMessage message = new WXMediaMessage(webpageObject);
            message.description = listener.config.getString("desc");
            message.title = listener.config.getString("title");
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage" + System.currentTimeMillis();
            // This load is bound to the base activity, while the image path binds to the display
            // controller's context.
            Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options).into(new DubPlayerPresenter$10$2(listener, message, req));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // The join point is made first and analytics tracking comes last. A throwable from the
            // click closure skips the tracking and is rethrown unchanged.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d.d().a(new DubPlayerClick10Closure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the click aspect's undeclared throwable unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
