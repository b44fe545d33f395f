/*
 * Handles a tap on the QQ share option: it dismisses the presenter's progress dialog, stores the
 * share JSON's thumbnail URL on the presenter, records a "qq" share event, then fills a Bundle
 * from the JSON and hands it to shareToQQ with the presenter's activity and its qqShareListener.
 * onClick builds an AspectJ join point from the static part prepared at class load, wraps this
 * listener, the view and that join point into a ShareToQqClickClosure for cn.leo.click.d.d().a,
 * and tracks the click only after that call returns.
 */
package com.calsazo.calsazo.presenter;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.application.XApplication;
import com.tencent.connect.share.QQShare;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class QuestionWithImgAndAudioPresenterClosure10 implements View.OnClickListener {

	final QuestionWithImgAndAudioPresenter presenter;
	final JSONObject shareData;

	QuestionWithImgAndAudioPresenterClosure10(QuestionWithImgAndAudioPresenter presenter, JSONObject shareData) {
		this.presenter = presenter;
		this.shareData = shareData;
	}

	// Click body, run through the click aspect's around closure
	static final void onClickBody(QuestionWithImgAndAudioPresenterClosure10 listener, View view, JoinPoint joinPoint) {
		// pDialog may never have been created, so it is dismissed only when present.
		if (listener.presenter.pDialog != null) {
			listener.presenter.pDialog.dismiss();
		}
		try {
			// Keys are read with getString, so a missing "thumbUrl" throws before anything
			// changes, while a missing later key leaves thumbUrl updated and the "qq" event
			// already recorded, yet nothing is sent.
			listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
			listener.presenter.shareSensor("qq");

			Bundle params = new Bundle();
			// 设置要分享的图文的跳转url
			params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.shareData.getString("pageUrl"));
			// 设置要分享的图文标题
			params.putString(QQShare.SHARE_TO_QQ_TITLE, listener.shareData.getString("title"));
			// 设置要分享的图文图片链接
			params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
			// 设置要分享的图文描述
			params.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.shareData.getString("desc"));
			// 设置要分享的应用名称
			params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
			// The share outcome arrives through the presenter's qqShareListener, not through this
			// method.
			XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), params, listener.presenter.qqShareListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		try {
			// The join point uses this listener as both the executing object and the target, with
			// the clicked view as its single argument.
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
			cn.leo.click.d
					.d()
					.a(
							new ShareToQqClickClosure(new Object[] { this, view,
									joinPoint}).linkClosureAndJoinPoint(69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} catch (Throwable throwable) {
			// Any Throwable, checked or not, leaves onClick unchanged, and the click-tracking call
			// above is skipped.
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
		Factory factory = new Factory("QuestionWithImgAndAudioPresenter.java", QuestionWithImgAndAudioPresenterClosure10.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QuestionWithImgAndAudioPresenter$18", "android.view.View", "v", "", "void"), 1168);
	}

	static {
		// This static block comes after the clickJoinPoint declaration, so that field's "= null"
		// initializer runs first and the value set by initJoinPoint is kept.
		initJoinPoint();
	}
}
