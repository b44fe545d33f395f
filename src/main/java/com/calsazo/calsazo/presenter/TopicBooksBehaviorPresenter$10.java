/*
 * Click handler for the first share-dialog button. It checks that WeChat is installed, closes the
 * share dialog, builds a webpage message from the server's share JSON, and starts a Glide
 * thumbnail load whose target sends the request. onClick routes the click through a join point and
 * a closure that hold this listener and the view, then records the click for Sensors analytics.
 * handleShareClick is static and takes the listener, view and join point, so all of its state
 * comes from the listener's presenter and shareData fields.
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

import org.json.JSONException;
import org.json.JSONObject;

class TopicBooksBehaviorPresenter$10 implements View.OnClickListener {
    /**
     * Static join point descriptor for the onClick method execution, filled once by the static
     * initializer before any click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    final TopicBooksBehaviorPresenter presenter;
    final JSONObject shareData;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TopicBooksBehaviorPresenter.java", TopicBooksBehaviorPresenter$10.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.TopicBooksBehaviorPresenter$7", "android.view.View", "v", "", "void"), 401);
    }
    
    /**
     * shareData is the data object of the share response. The presenter supplies the dialog, the
     * thumbnail URL field and the Glide options.
     */
    TopicBooksBehaviorPresenter$10(TopicBooksBehaviorPresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // Shares the page to a WeChat chat session
    static final void handleShareClick(TopicBooksBehaviorPresenter$10 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.showToast("您未安装微信客户端");
            return;
        }
        // The dialog is closed before any parsing or loading, so it is gone even if the JSON read
        // or the thumbnail load later fails.
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        try {
            // Each getString throws JSONException on a missing key. That exception lands in the
            // catch below and ends the share with no request sent.
            listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = listener.shareData.getString("pageUrl");
            WXMediaMessage message = new WXMediaMessage(webpageObject);
            message.description = listener.shareData.getString("desc");
            message.title = listener.shareData.getString("title");
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction tag differs for each millisecond, so WeChat responses can be matched
            // to this request.
            req.transaction = "webpage" + System.currentTimeMillis();
            // The request is sent only from the target's onResourceReady, once the bitmap arrives.
            Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options)
                    .into(new TopicBooksBehaviorPresenter$10$1(listener, message, req));
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint a2 = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] closureArgs = {this, view, a2};
            clickAspect.a(new TopicBooksBehaviorPresenter$10ajc$anniHelper(closureArgs).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows any Throwable unchanged, without wrapping it. The unchecked cast to T lets a
     * checked exception escape a method that declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
