/*
 * Shares the page described by the share JSON to WeChat Moments. If WeChat is not installed, it
 * only shows a toast and leaves the progress dialog open. Otherwise it dismisses the dialog,
 * builds a webpage message and a request from the JSON, and loads the thumbnail with Glide. The
 * share event, the scene and sendReq are handled only in the load callback, so a thumbnail that
 * never loads sends nothing and records nothing. onClick routes this body through
 * cn.leo.click.d.d().a with a join point and then tracks the click.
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

class QuestionWithImgAndAudioPresenterClosure8 implements View.OnClickListener {

	final QuestionWithImgAndAudioPresenter presenter;
	final JSONObject shareData;

	QuestionWithImgAndAudioPresenterClosure8(QuestionWithImgAndAudioPresenter presenter, JSONObject shareData) {
		this.presenter = presenter;
		this.shareData = shareData;
	}

	// Click body, run through the click aspect's around closure
	static final void shareMomentsBody(QuestionWithImgAndAudioPresenterClosure8 listener, View view, JoinPoint joinPoint) {
		if (!WeChatUtils2.isWeChatInstalled()) {
			ToastUtil.show("您未安装微信客户端");
		} else {
			if (listener.presenter.pDialog != null) {
				listener.presenter.pDialog.dismiss();
			}
			try {
				// thumbUrl changes on the presenter before the other keys are read, so a missing
				// "pageUrl", "desc" or "title" leaves it updated. Any missing key aborts the load
				// and the send.
				listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = listener.shareData.getString("pageUrl");
				// message and req are final because the anonymous Glide target below fills them in
				// after the bitmap arrives.
				final WXMediaMessage message = new WXMediaMessage(webpage);
				message.description = listener.shareData.getString("desc");
				message.title = listener.shareData.getString("title");
				final SendMessageToWX.Req req = new SendMessageToWX.Req();
				// The transaction is "webpage" followed by the current epoch milliseconds, so
				// separate taps normally carry different IDs.
				req.transaction = "webpage" + System.currentTimeMillis();
				Glide.with(listener.presenter.getDisplayController().getBaseActivity()).asBitmap().load(listener.presenter.thumbUrl).apply(listener.presenter.options).into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
						listener.presenter.shareSensor("朋友圈");
						// The bitmap becomes JPEG thumbnail bytes on the message, and
						// WXSceneTimeline posts to Moments rather than to a chat.
						message.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
						req.scene = SendMessageToWX.Req.WXSceneTimeline;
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
							new ShareToMomentsClickClosure(new Object[] { this, view,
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
		Factory factory = new Factory("QuestionWithImgAndAudioPresenter.java", QuestionWithImgAndAudioPresenterClosure8.class);
		// The declaring type named here is QuestionWithImgAndAudioPresenter$16, not this class,
		// and the join point reports that type.
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QuestionWithImgAndAudioPresenter$16", "android.view.View", "v", "", "void"), 1122);
	}

	static {
		initJoinPoint();
	}
}
