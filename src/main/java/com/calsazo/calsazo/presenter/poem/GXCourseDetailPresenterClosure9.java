/*
 * Shares course content to WeChat when a share control is tapped, choosing the message type from
 * the contents of shareJson. If the JSON holds a non-empty imageUrl, the poster image and then its
 * posterThumbUrl thumbnail are loaded with Glide and sent as an image message. Otherwise a webpage
 * message is built from pageUrl, title and desc, with a thumbnail loaded from thumbUrl. onClick
 * wraps the work in an AspectJ join point built from the static part set up by the static
 * initializer, and handleClick does the sharing. The chosen URLs are written back onto the
 * presenter's imageUrl and thumbUrl fields.
 */
package com.calsazo.calsazo.presenter.poem;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

import cn.leo.click.d;

class GXCourseDetailPresenterClosure9 implements View.OnClickListener {
    /**
     * Built once by initStaticParts from the static initializer, then read on every click, so it
     * is set before any onClick can run.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final GXCourseDetailPresenter presenter;
    /**
     * Share payload; handleClick reads imageUrl, posterThumbUrl, thumbUrl, pageUrl, title and desc
     * from it.
     */
    final JSONObject shareJson;

    GXCourseDetailPresenterClosure9(GXCourseDetailPresenter presenter, JSONObject shareJson) {
        this.presenter = presenter;
        this.shareJson = shareJson;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // the click body runs through the single-click aspect
            d.d().a(new GXCourseDetailPresenter9ClickWrapper(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the wrapped call returns; if that call throws,
            // trackViewOnClick is skipped and the Throwable goes to the catch below.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the Throwable unchanged, checked or not, and never returns
            // normally; the throw in front only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shares only when WeChat is installed; otherwise it shows a toast and nothing is sent. Any
     * open progress dialog on the presenter is dismissed first.
     */
    static final void handleClick(final GXCourseDetailPresenterClosure9 listener, View view, JoinPoint joinPoint) {
        if (WeChatUtils2.isWeChatInstalled()) {
            if (listener.presenter.pDialog != null) {
                listener.presenter.pDialog.dismiss();
            }
            // The webpage branch runs when the serialized JSON lacks the text imageUrl anywhere or
            // its imageUrl value is empty, e.g. {"imageUrl":""} passes the first test but fails
            // the second and lands here.
            if (!listener.shareJson.toString().contains("imageUrl") || StringUtils.isEmpty(listener.shareJson.optString("imageUrl", ""))) {
                try {
                    listener.presenter.thumbUrl = listener.shareJson.getString("thumbUrl");
                    WXWebpageObject wXWebpageObject = new WXWebpageObject();
                    wXWebpageObject.webpageUrl = listener.shareJson.getString("pageUrl");
                    final WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
                    wXMediaMessage.description = listener.shareJson.getString("desc");
                    wXMediaMessage.title = listener.shareJson.getString("title");
                    final SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The timestamp suffix gives each request its own transaction id.
                    req.transaction = "webpage" + System.currentTimeMillis();
                    // The request is sent only from onResourceReady, so nothing goes to WeChat
                    // until the thumbnail has loaded.
                    Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            wXMediaMessage.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
                            req.scene = 0;
                            req.message = wXMediaMessage;
                            XApplication.getWxApi().sendReq(req);
                        }
                    });
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            try {
                listener.presenter.imageUrl = listener.shareJson.getString("imageUrl");
                listener.presenter.thumbUrl = listener.shareJson.getString("posterThumbUrl");
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            // The loads are chained: the thumbnail load starts only after the full image is ready,
            // and the message is sent only after both have arrived.
            Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.imageUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap image, Transition<? super Bitmap> transition) {
                    // the poster is shared as the image, its small version as the thumbnail
                    Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.thumbUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap thumb, Transition<? super Bitmap> thumbTransition) {
                            // The full image travels as the Bitmap inside WXImageObject, while the
                            // thumbnail is sent separately as JPEG bytes.
                            WXImageObject wXImageObject = new WXImageObject(image);
                            WXMediaMessage wXMediaMessage = new WXMediaMessage();
                            wXMediaMessage.mediaObject = wXImageObject;
                            wXMediaMessage.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = "img" + System.currentTimeMillis();
                            req.message = wXMediaMessage;
                            req.scene = 0;
                            XApplication.getWxApi().sendReq(req);
                        }
                    });
                }
            });
            return;
        }
        ToastUtil.show("您未安装微信客户端");
    }

    static {
        initStaticParts();
    }

    /**
     * Records the signature of the public void onClick(View v) method as a method-execution join
     * point for the click wrapper.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("GXCourseDetailPresenter.java", GXCourseDetailPresenterClosure9.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXCourseDetailPresenter$17", "android.view.View", "v", "", "void"), 993);
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as it is and callers
     * need not declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
