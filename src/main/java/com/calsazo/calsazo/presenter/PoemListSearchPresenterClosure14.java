/*
 * Handles a tap that shares an item to the WeChat timeline. The flow matches
 * PoemListSearchPresenterClosure13: check that WeChat is installed, close the dialog, then choose
 * between the image path and the webpage path by imageUrl. The image path hands the loaded picture
 * to PoemListSearchPresenterClosure14x1. The webpage path prepares the message and request and
 * lets PoemListSearchPresenterClosure14x2 add the thumbnail and send. Those targets set the
 * timeline scene.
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

class PoemListSearchPresenterClosure14 implements View.OnClickListener {

    /**
     * Presenter whose dialog, display controller and Glide options are read, and whose imageUrl
     * and thumbUrl are written for the Glide targets to use later.
     */
    final PoemListSearchPresenter presenter;

    /**
     * Share payload read by key: imageUrl, thumbUrl, pageUrl, title and desc.
     */
    final JSONObject shareData;

    PoemListSearchPresenterClosure14(final PoemListSearchPresenter poemlistpresenter, final JSONObject jsonObject) {
        presenter = poemlistpresenter;
        shareData = jsonObject;
    }

    // The click is routed through the single-click aspect, which runs handleClick via the closure.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // Pairs the static signature in clickJoinPoint with this listener and the clicked
            // view.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.aspectOf();
            Object[] closureArgs = {this, view, joinPoint};
            clickAspect.a(new WeChatTimelineShareClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch( Throwable throwable ) {
            // The helper always throws, so this throw never runs; it only ends the branch for the
            // compiler.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Type erasure turns the cast to T into a no-op, letting checked exceptions escape onClick
     * undeclared and unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void handleClick(PoemListSearchPresenterClosure14 outer, View v, JoinPoint joinPoint) {
        // Without WeChat, the user gets a toast and nothing else happens, not even closing the
        // dialog.
        if( !WeChatUtils2.isWeChatInstalled() ) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        if( outer.presenter.pDialog != null ) {
            outer.presenter.pDialog.dismiss();
        }
        // Both tests are needed. The text match alone accepts "imageUrl" inside any value, and the
        // optString check falls back to "" when the key is absent, sending that case to the
        // webpage path.
        if( outer.shareData.toString().contains("imageUrl") &&
                !StringUtils.isEmpty(outer.shareData.optString("imageUrl", "")) ) {
            try {
                // thumbUrl is read second. When it is missing, imageUrl is already updated and the
                // image load below still starts with the old thumbUrl, which
                // PoemListSearchPresenterClosure14x1 later loads.
                outer.presenter.imageUrl = outer.shareData.getString("imageUrl");
                outer.presenter.thumbUrl = outer.shareData.getString("thumbUrl");
            } catch( JSONException e1 ) {
                e1.printStackTrace();
            }
            Glide.with(outer.presenter.getDisplayController().getContext()).asBitmap()
                    .load(outer.presenter.imageUrl)
                    .apply(outer.presenter.options)
                    .into(new PoemListSearchPresenterClosure14x1(outer));
        } else {
            try {
                // A missing key among thumbUrl, pageUrl, desc and title stops here before any
                // load, so no share happens.
                outer.presenter.thumbUrl = outer.shareData.getString("thumbUrl");
                WXWebpageObject wxWebPageObject = new WXWebpageObject();
                wxWebPageObject.webpageUrl = outer.shareData.getString("pageUrl");
                WXMediaMessage wxmediamessage = new WXMediaMessage(wxWebPageObject);
                wxmediamessage.description = outer.shareData.getString("desc");
                wxmediamessage.title = outer.shareData.getString("title");
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction tag is the word "webpage" plus the current time in milliseconds.
                req.transaction = (new StringBuilder("webpage")).append(System.currentTimeMillis()).toString();

                // The thumbnail is loaded with the base activity. The send happens only in the
                // target's ready callback.
                Glide.with(outer.presenter.getDisplayController().getBaseActivity()).asBitmap()
                        .load(outer.presenter.thumbUrl)
                        .apply(outer.presenter.options)
                        .into(new PoemListSearchPresenterClosure14x2(outer, wxmediamessage, req));

            } catch( JSONException e2 ) {
                e2.printStackTrace();
            }
        }
    }

    static {
        // Class initialization runs this before the first onClick, which needs clickJoinPoint.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PoemListSearchPresenter.java", PoemListSearchPresenterClosure14.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        "com.calsazo.calsazo.presenter.PoemListSearchPresenter$8",
                        "android.view.View",
                        "v",
                        "", "void"), 529);
    }

    /**
     * Assigned only in initJoinPoint. With no initializer here, the later declaration does not
     * overwrite that value.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

}
