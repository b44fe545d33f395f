/*
 * Shares content to a WeChat chat when the bound view is clicked. onClickBody first requires
 * WeChat to be installed and closes the presenter's pDialog, then picks one of two paths from the
 * share JSON. A non-empty imageUrl leads to an image share finished by
 * GXPointingPresenterClosure3ImageTarget. Otherwise a web page message is built, and
 * GXPointingPresenterClosure3WebpageTarget completes it once the thumbnail loads. URLs are stored
 * on the presenter's imageUrl and thumbUrl fields, which the image target reads back later.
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

class GXPointingPresenterClosure3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GXPointingPresenter presenter;
    /**
     * Share payload read by both paths; the keys used are imageUrl, thumbUrl, pageUrl, desc and
     * title.
     */
    final JSONObject shareData;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("GXPointingPresenter.java", GXPointingPresenterClosure3.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXPointingPresenter$11", "android.view.View",
                "v", "", "void"), 649);
    }

    GXPointingPresenterClosure3(GXPointingPresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // Click body, run by the click aspect through the woven closure: shares an image or a web page to a WeChat chat.
    static final void onClickBody(GXPointingPresenterClosure3 listener, View view, JoinPoint joinPoint) {
        // Without WeChat the click ends after a toast, and pDialog is left open.
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        // The image path needs both tests: the key must appear in the JSON text and optString must
        // give a non-empty value. For example, {"imageUrl":""} passes the first test, fails the
        // second and falls to the web page path.
        if (listener.shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))) {
            try {
                listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
                listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.imageUrl)
                    .into(new GXPointingPresenterClosure3ImageTarget(listener));
        } else {
            try {
                listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
                WXWebpageObject wXWebpageUrl = new WXWebpageObject();
                wXWebpageUrl.webpageUrl = listener.shareData.getString("pageUrl");
                WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageUrl);
                wXMediaMessage.description = listener.shareData.getString("desc");
                wXMediaMessage.title = listener.shareData.getString("title");
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A millisecond timestamp after a fixed prefix gives each request its own
                // transaction id.
                req.transaction = "webpage" + System.currentTimeMillis();
                Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl)
                        .into(new GXPointingPresenterClosure3WebpageTarget(listener, wXMediaMessage, req));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new PointingClickClosure3(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
