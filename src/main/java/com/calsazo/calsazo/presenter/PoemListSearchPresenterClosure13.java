/*
 * Handles a tap that shares an item to a WeChat chat. onClick wraps the tap in an AspectJ join
 * point and hands it on with this listener and the view. handleClick then checks that WeChat is
 * installed, closes the presenter's dialog and picks one of two paths from shareData. With a
 * non-empty imageUrl, it stores the image and thumbnail URLs on the presenter and loads the image
 * into a separate Glide target. Otherwise it builds a webpage message and request, and
 * PoemListSearchPresenterClosure13x2 attaches the loaded thumbnail and sends them.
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class PoemListSearchPresenterClosure13
        implements View.OnClickListener {

    /**
     * Presenter shared with the other share listeners. handleClick reads its dialog, display
     * controller and Glide options, and writes its imageUrl and thumbUrl.
     */
    final PoemListSearchPresenter presenter;

    /**
     * Share payload read by key: imageUrl, thumbUrl, pageUrl, title and desc.
     */
    final JSONObject shareData;

    PoemListSearchPresenterClosure13( final PoemListSearchPresenter poemlistpresenter, JSONObject json ) {
        presenter = poemlistpresenter;
        shareData = json;
    }

    // The click is routed through the single-click aspect, which runs handleClick via the closure.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // The static part in clickJoinPoint supplies the method signature; this call adds the
            // runtime target and the clicked view.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.aspectOf();
            Object[] closureArgs = {this, view, joinPoint};
            clickAspect.a(new WeChatSessionShareClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch( Throwable throwable ) {
            // rethrowUnchecked never returns. The throw here only satisfies the compiler, so the
            // original Throwable propagates as it is.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * The cast to T is unchecked and erased at runtime, so any Throwable, checked or not, is
     * rethrown without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void handleClick(PoemListSearchPresenterClosure13 outer, View v, JoinPoint joinPoint) {
        // Returning here skips every later step, so the dialog stays open when WeChat is missing.
        if( !WeChatUtils2.isWeChatInstalled() ) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        if( outer.presenter.pDialog != null ) {
            outer.presenter.pDialog.dismiss();
        }
        // The text test matches "imageUrl" anywhere in the JSON, as a key or a value. The
        // optString check then requires the key itself to hold a non-empty string. Example:
        // {"title":"imageUrl"} passes the first test, but optString returns "", so the webpage
        // path runs.
        if( outer.shareData.toString().contains("imageUrl") &&
                !StringUtils.isEmpty(outer.shareData.optString("imageUrl", "")) ) {
            try {
                // imageUrl is assigned before thumbUrl is read. If thumbUrl is missing, the throw
                // comes after imageUrl is updated, thumbUrl keeps its previous value, and the
                // Glide load below still runs.
                outer.presenter.imageUrl = outer.shareData.getString("imageUrl");
                outer.presenter.thumbUrl = outer.shareData.getString("thumbUrl");
            } catch( JSONException e1 ) {
                e1.printStackTrace();
            }
            Glide.with(outer.presenter.getDisplayController().getContext()).asBitmap()
                    .load(outer.presenter.imageUrl)
                    .apply(outer.presenter.options)
                    .into(new PoemListSearchPresenterClosure13x1(outer));
        } else {
            try {
                // Each getString throws on a missing key, which jumps to the catch before the
                // Glide load, so nothing is shared. thumbUrl may already be updated by then.
                outer.presenter.thumbUrl = outer.shareData.getString("thumbUrl");
                WXWebpageObject wxwebpageobject = new WXWebpageObject();
                wxwebpageobject.webpageUrl = outer.shareData.getString("pageUrl");
                WXMediaMessage wxmediamessage = new WXMediaMessage(wxwebpageobject);
                wxmediamessage.description = outer.shareData.getString("desc");
                wxmediamessage.title = outer.shareData.getString("title");
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A prefix plus the current time in milliseconds tags the request, e.g.
                // "webpage123" for time 123.
                req.transaction = (new StringBuilder("webpage")).append(System.currentTimeMillis()).toString();

                // The request is sent only from the target's ready callback, so it goes out only
                // once the thumbnail bitmap arrives.
                Glide.with(outer.presenter.getDisplayController().getBaseActivity()).asBitmap()
                        .load(outer.presenter.thumbUrl)
                        .apply(outer.presenter.options)
                        .into(new PoemListSearchPresenterClosure13x2(outer, wxmediamessage, req));

            } catch( JSONException e2 ) {
                e2.printStackTrace();
            }
        }
    }

    static {
        // Runs once at class initialization, before any onClick can read clickJoinPoint.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PoemListSearchPresenter.java", PoemListSearchPresenterClosure13.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        "com.calsazo.calsazo.presenter.PoemListSearchPresenter$7",
                        "android.view.View",
                        "v",
                        "",
                        "void"), 441);
    }

    /**
     * Declared after the static block and with no initializer, so the value assigned there stays.
     * Adding "= null" here would reset the field after the block runs.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}
