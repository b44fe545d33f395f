/*
 * Click listener that shares a JSON payload to WeChat. onClick builds a join point, wraps this
 * listener, the view and that point in MyDubPresenter15Closure for aspect.a, and then records the
 * click for analytics. onClickBody checks that WeChat is installed and dismisses the presenter's
 * dialog. It then either loads imageUrl into MyDubPresenterClosure15x1 or builds a webpage message
 * and loads thumbUrl into MyDubPresenter$15$2. The actual send happens only inside those Glide
 * callbacks.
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

class MyDubPresenterClosure15 implements View.OnClickListener {
    /**
     * The static initializer builds this once, and every instance's onClick shares it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    // Describes the onClick execution join point handed to the click aspect
    private static void initJoinPoint() {
        Factory factory = new Factory("MyDubPresenter.java", MyDubPresenterClosure15.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.dub.MyDubPresenter$8",
                        "android.view.View", "v", "", "void"), 415);
    }

    MyDubPresenterClosure15(MyDubPresenter dubPresenter, JSONObject data) {
        this.data = data;
        presenter = dubPresenter;
    }
    final MyDubPresenter presenter;
    final JSONObject data;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The click aspect decides whether onClickBody runs
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            cn.leo.click.d aspect = cn.leo.click.d.d();
            Object[] args = {this, v, point};
            aspect.a(new MyDubPresenter15Closure(args).linkClosureAndJoinPoint(69648));
            // Tracking runs only after aspect.a returns; if that call throws, tracking is skipped.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            // rethrow lets any throwable, checked ones included, leave onClick unwrapped, because
            // T is inferred as an unchecked type.
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(MyDubPresenterClosure15 listener, View v, JoinPoint point) {
        // A missing WeChat client returns early with a toast and leaves the dialog open.
        if (!WeChatUtils2.isWeChatInstalled()){
            ToastUtil.show("您未安装微信客户端");
            return;
        }

        if (listener.presenter.pDialog!=null) {
            listener.presenter.pDialog.dismiss();
        }
        // The image path needs the key text in the serialized JSON and a non-empty imageUrl. For
        // example, an imageUrl of "" falls through to the webpage branch.
        if (listener.data.toString().contains("imageUrl")&&!StringUtils.isEmpty(listener.data.optString("imageUrl",""))){
            try {
                listener.presenter.imageUrl = listener.data.getString("imageUrl");
                // A missing thumbUrl throws here after imageUrl is already stored, and the Glide
                // load below still runs.
                listener.presenter.thumbUrl = listener.data.getString("thumbUrl");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Glide.with(listener.presenter.getDisplayController().getContext())
                    .asBitmap()
                    .load(listener.presenter.imageUrl)
                    .apply(listener.presenter.options)
                    .into(new MyDubPresenterClosure15x1(listener));
        }else {
            try {
                // If thumbUrl, pageUrl, desc or title is missing, the branch ends before Glide is
                // called, so nothing is sent.
                listener.presenter.thumbUrl = listener.data.getString("thumbUrl");

                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = listener.data.getString("pageUrl");
                final WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.description = listener.data.getString("desc");
                msg.title = listener.data.getString("title");
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage" + System.currentTimeMillis();
                // This branch loads with the base activity, while the image branch uses the
                // controller's context.
                Glide.with(listener.presenter.getDisplayController().getBaseActivity())
                        .asBitmap()
                        .load(listener.presenter.thumbUrl)
                        .apply(listener.presenter.options)
                        .into(new MyDubPresenter$15$2(listener, msg, req));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // Throws the given throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
