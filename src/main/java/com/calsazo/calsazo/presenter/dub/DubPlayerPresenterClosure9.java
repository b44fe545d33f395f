/*
 * Shares a dub to WeChat when a view is clicked. onClick builds an AspectJ join point and hands
 * ClickTracker a closure holding this listener, the view and that join point, then reports the
 * click to Sensors Data. handleClick reads the JSON given at construction and writes imageUrl and
 * thumbUrl back into the shared presenter. It sends either a bitmap load to
 * DubPlayerPresenterClosure9x1, or a prepared webpage message and request to
 * DubPlayerPresenterClosure9x2.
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

import cn.leo.click.ClickTracker;

class DubPlayerPresenterClosure9 implements View.OnClickListener {
    /**
     * Set once by the static initializer, before any click, so makeJP below never receives null.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final /* synthetic */ DubPlayerPresenter presenter;
    final /* synthetic */ JSONObject json;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DubPlayerPresenter.java", DubPlayerPresenterClosure9.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.dub.DubPlayerPresenter$17", "android.view.View", "v", "", "void"), 1076);
    }

    DubPlayerPresenterClosure9(DubPlayerPresenter presenter, JSONObject jSONObject) {
        this.presenter = presenter;
        this.json = jSONObject;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPointObj = Factory.makeJP(clickStaticPart, this, this, view);
            // The closure's array holds listener, view and join point in the same order as
            // handleClick's parameters.
            ClickTracker.getInstance().track(new DubPlayerClick9Closure(new Object[]{this, view, joinPointObj}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable undeclared$) {
            // rethrow$ never returns normally, so this throw only satisfies Java's rule that the
            // catch block must end abruptly.
            throw rethrow$(undeclared$);
        }
    }

    static final void handleClick(DubPlayerPresenterClosure9 closure, View view, JoinPoint joinPoint) {
        // Checked first so no dialog is dismissed and no presenter field changes when WeChat is
        // absent.
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        if (closure.presenter.pDialog != null) {
            closure.presenter.pDialog.dismiss();
        }
        // The text check on the serialized JSON is a quick filter, and optString then rejects an
        // empty value. For example, {"imageUrl":"","thumbUrl":"t"} fails here and takes the
        // webpage path.
        if (closure.json.toString().contains("imageUrl") && !StringUtils.isEmpty(closure.json.optString("imageUrl", ""))) {
            try {
                // If thumbUrl is missing, imageUrl is already set, and the image load below still
                // runs.
                closure.presenter.imageUrl = closure.json.getString("imageUrl");
                closure.presenter.thumbUrl = closure.json.getString("thumbUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Glide.with(closure.presenter.getDisplayController().getBaseActivity()).asBitmap().load(closure.presenter.imageUrl).apply(closure.presenter.options).into(new DubPlayerPresenterClosure9x1(closure));
            return;
        }
        try {
            // Any missing key throws, skipping the Glide load so nothing is shared, but thumbUrl
            // keeps whatever was assigned first.
            closure.presenter.thumbUrl = closure.json.getString("thumbUrl");
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = closure.json.getString("pageUrl");
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.description = closure.json.getString("desc");
            msg.title = closure.json.getString("title");
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // At time 1000 this yields "webpage1000", a time-based tag per request.
            req.transaction = "webpage" + System.currentTimeMillis();
            Glide.with(closure.presenter.getDisplayController().getContext()).asBitmap().load(closure.presenter.thumbUrl).apply(closure.presenter.options).into(new DubPlayerPresenterClosure9x2(closure, msg, req));
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    // Lets a checked Throwable from the around advice pass through onClick unchanged.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
