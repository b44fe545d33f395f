/*
 * Shares the page described by the share JSON to a WeChat chat. If WeChat is not installed, it
 * only shows a toast and leaves the progress dialog open. Otherwise it dismisses the dialog,
 * builds a webpage message and a request from the JSON, loads the thumbnail with Glide and
 * completes the request in the load callback. The share event and sendReq happen only once the
 * bitmap is ready, so a thumbnail that never loads sends nothing. onClick routes the body through
 * cn.leo.click.d.d().a and then tracks the click.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class QuestionWithImgAndAudioPresenterClosure7 implements View.OnClickListener {

	final QuestionWithImgAndAudioPresenter presenter;
	final JSONObject shareData;

	QuestionWithImgAndAudioPresenterClosure7(QuestionWithImgAndAudioPresenter presenter, JSONObject shareData) {
		this.presenter = presenter;
		this.shareData = shareData;
	}

	// Click body, run through the click aspect's around closure
	static final void shareWeChatBody(QuestionWithImgAndAudioPresenterClosure7 listener, View view, JoinPoint joinPoint) {
		if (!WeChatUtils2.isWeChatInstalled()) {
			ToastUtil.show("您未安装微信客户端");
		} else {
			if (listener.presenter.pDialog != null) {
				listener.presenter.pDialog.dismiss();
			}
			try {
				// thumbUrl is stored on the presenter first, so a missing "pageUrl", "desc" or
				// "title" still leaves it changed. Any missing key throws JSONException, and then
				// nothing is loaded or sent.
				listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = listener.shareData.getString("pageUrl");
				// message and req are final so the Glide callback below can fill them in later.
				final WXMediaMessage message = new WXMediaMessage(webpage);
				message.description = listener.shareData.getString("desc");
				message.title = listener.shareData.getString("title");
				final SendMessageToWX.Req req = new SendMessageToWX.Req();
				// The transaction is "webpage" followed by the current epoch milliseconds, so taps
				// made in different milliseconds get different IDs.
				req.transaction = "webpage" + System.currentTimeMillis();
				Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options).into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
						listener.presenter.shareSensor("微信");
						// The thumbnail is compressed to JPEG bytes before the message is
						// attached. WXSceneSession sends it to a chat rather than to Moments.
						message.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
						req.scene = SendMessageToWX.Req.WXSceneSession;
						req.message = message;
						XApplication.getWxApi().sendReq(req);

					}
				});

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
			cn.leo.click.d
					.d()
					.a(
							new ShareToWeChatClickClosure(new Object[] { this, view,
									joinPoint}).linkClosureAndJoinPoint(69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Passes the aspect's checked exceptions through unchanged
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint = null;

	private static void initJoinPoint() {
		Factory factory = new Factory("QuestionWithImgAndAudioPresenter.java", QuestionWithImgAndAudioPresenterClosure7.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QuestionWithImgAndAudioPresenter$15", "android.view.View", "v", "", "void"), 1085);
	}

	static {
		initJoinPoint();
	}
}
