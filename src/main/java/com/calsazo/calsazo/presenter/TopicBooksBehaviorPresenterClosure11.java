/*
 * Handles a click on a WeChat share option by building an AspectJ join point for the click,
 * passing it with the listener and view to clickAspect.a, and then reporting the click to Sensors
 * Data analytics. shareToWeChat does the share work. It checks that WeChat is installed and
 * dismisses the presenter's dialog. It then builds a webpage message from the pageUrl, desc and
 * title keys of shareData and starts an asynchronous Glide bitmap load of thumbUrl whose target
 * receives the message and request.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class TopicBooksBehaviorPresenterClosure11 implements View.OnClickListener {
    /**
     * Set once by the static initializer, before any instance exists, so onClick always has a
     * static part to build its join point from.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final TopicBooksBehaviorPresenter presenter;
    final JSONObject shareData;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TopicBooksBehaviorPresenter.java", TopicBooksBehaviorPresenterClosure11.class);
        // The signature strings follow the argument order Factory.makeMethodSig takes: modifiers,
        // method name, declaring type, parameter types, parameter names, exceptions and return
        // type.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.TopicBooksBehaviorPresenter$8", "android.view.View", "v", "", "void"), 437);
    }

    TopicBooksBehaviorPresenterClosure11(TopicBooksBehaviorPresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // Routes the click through the single-click aspect before tracking it
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // A new join point is built per click, with this listener as both the executing object
            // and the target, and the clicked view as the only argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] closureState = {this, view, clickJoinPoint};
            clickAspect.a(new TopicBooksBehaviorPresenterClosure11Proceed(closureState).linkClosureAndJoinPoint(69648));
            // Tracking runs only after clickAspect.a returns normally; an exception from it skips
            // tracking and propagates.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so this throw only satisfies the compiler while checked
            // throwables escape a method that cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    static final void shareToWeChat(TopicBooksBehaviorPresenterClosure11 listener, View view, JoinPoint aspectJPoint) {
        // The check comes before the dialog is dismissed, so without WeChat the dialog stays open
        // and only the toast appears.
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        try {
            // Any missing key throws JSONException, which ends the share in the catch below after
            // the dialog is already gone.
            listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = listener.shareData.getString("pageUrl");
            WXMediaMessage message = new WXMediaMessage(webpageObject);
            message.description = listener.shareData.getString("desc");
            message.title = listener.shareData.getString("title");
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The timestamp suffix makes the transaction tag differ between shares started in
            // different milliseconds.
            req.transaction = "webpage" + System.currentTimeMillis();
            Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options)
                    .into(new TopicBooksBehaviorPresenterClosure11x1(listener, message, req));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
