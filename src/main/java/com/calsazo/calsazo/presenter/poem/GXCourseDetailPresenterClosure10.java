/*
 * Handles a share-to-WeChat click for a course. It first checks that WeChat is installed and
 * dismisses the presenter's pDialog, then reads the share JSON and takes one of two paths. With a
 * non-empty imageUrl, it stores imageUrl and posterThumbUrl on the presenter and loads the image
 * into GXCourseDetailPresenterImageShareTarget. Otherwise it builds a webpage message from
 * pageUrl, desc and title and passes it to GXCourseDetailPresenterWebpageShareTarget once the
 * thumbUrl bitmap loads. onClick only routes the click through the AspectJ join point and
 * ClickTracker; the share logic is in the static clickJoinPoint.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import cn.leo.click.ClickTracker;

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

class GXCourseDetailPresenterClosure10 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final GXCourseDetailPresenter presenter;
    final JSONObject data;

    static {
        // Runs once when the class loads, so clickJoinPoint is set before any onClick passes it to
        // makeJP.
        initJoinPoints();
    }

    GXCourseDetailPresenterClosure10(GXCourseDetailPresenter presenter, JSONObject data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            GXCourseDetailPresenter10ClickWrapper clickWrapper = new GXCourseDetailPresenter10ClickWrapper(new Object[]{this, view, joinPoint});
            // The Object array holds the same three values the static handler takes. If
            // handleClick throws, sneakyThrow rethrows it as is and the Sensors tracking call
            // below is skipped.
            ClickTracker.getInstance().handleClick(clickWrapper.linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void clickJoinPoint(GXCourseDetailPresenterClosure10 closure, View view, JoinPoint jp) {
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        if (closure.presenter.pDialog != null) {
            closure.presenter.pDialog.dismiss();
        }
        // Both tests must pass for the image path. For example, {"imageUrl":""} contains the key
        // text, but optString returns the empty string, so the click falls through to the webpage
        // share.
        if (closure.data.toString().contains("imageUrl") && !StringUtils.isEmpty(closure.data.optString("imageUrl", ""))) {
            try {
                // A missing posterThumbUrl throws after imageUrl is already stored; the exception
                // is only printed and the image load below still runs.
                closure.presenter.imageUrl = closure.data.getString("imageUrl");
                closure.presenter.thumbUrl = closure.data.getString("posterThumbUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Glide.with(closure.presenter.getDisplayController().getContext()).asBitmap().load(closure.presenter.imageUrl).into(new GXCourseDetailPresenterImageShareTarget(closure));
            return;
        }
        try {
            closure.presenter.thumbUrl = closure.data.getString("thumbUrl");
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = closure.data.getString("pageUrl");
            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.description = closure.data.getString("desc");
            msg.title = closure.data.getString("title");
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage" + System.currentTimeMillis();
            // A missing thumbUrl, pageUrl, desc or title throws before this load, so nothing is
            // sent and the trace is only printed. req.message is left unset here; the target
            // attaches msg when the thumbnail bitmap arrives.
            Glide.with(closure.presenter.getDisplayController().getBaseActivity()).asBitmap().load(closure.presenter.thumbUrl).into(new GXCourseDetailPresenterWebpageShareTarget(closure, msg, req));
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GXCourseDetailPresenter.java", GXCourseDetailPresenterClosure10.class);
        // Records an execution join point for a public onClick(View) with these signature strings;
        // onClick pairs it with this listener and the clicked view.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXCourseDetailPresenter$18", "android.view.View", "v", "", "void"), 1085);
    }

    // Rethrows checked throwables of the click advice unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unwrapped;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
