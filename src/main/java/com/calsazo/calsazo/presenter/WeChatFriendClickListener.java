/*
 * Handles the share dialog's first button, which sends the share page to a WeChat chat. onClick
 * wraps this listener, the view and an AspectJ join point in a QuestionSharePresenter4ClickAdvice,
 * hands it to cn.leo.click.d.d().a, and then reports the click to Sensors Data. handleClick does
 * the share work: without WeChat it only shows a toast. Otherwise it dismisses the presenter's
 * dialog, builds a webpage message from shareParams, and loads the thumbnail into a
 * WeChatFriendThumbTarget, which finishes and sends the request.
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class WeChatFriendClickListener implements View.OnClickListener
{
	/**
	 * Supplies the dialog, the shared thumbUrl and options fields, and the activity used for the
	 * Glide load.
	 */
	final QuestionSharePresenter presenter;

	final JSONObject shareParams;

	WeChatFriendClickListener(QuestionSharePresenter presenter, JSONObject shareParams)
	{
		this.presenter = presenter;
		this.shareParams = shareParams;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Any Throwable from the advice, checked ones included, is rethrown unchanged. Click
		// tracking runs only when the call returns normally.
		try {
			cn.leo.click.d.d().a(
					new QuestionSharePresenter4ClickAdvice(
							new Object[] { this, v, Factory.makeJP(clickJoinPoint, this, this, v) }).linkClosureAndJoinPoint(69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows a checked exception from the click advice without wrapping it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Assigned once by the static initializer, before any instance can call onClick.
	 */
	private static JoinPoint.StaticPart clickJoinPoint;

	/**
	 * Describes a method-execution join point for a public void onClick(View v) method. The
	 * trailing number is passed to makeSJP as given.
	 */
	private static void initPointcuts() {
		Factory factory = new Factory("QuestionSharePresenter.java", WeChatFriendClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QuestionSharePresenter$4",
						"android.view.View", "v", "", "void"),
				282);
	}

	final static void handleClick(WeChatFriendClickListener listener, View v, JoinPoint joinPoint) {
		if (!WeChatUtils2.isWeChatInstalled())
		{
			ToastUtil.show("您未安装微信客户端");
		} else {
			if (listener.presenter.pDialog != null) {
				listener.presenter.pDialog.dismiss();
			}

			try {
				// Writes the presenter's shared thumbUrl, so the last share started decides its
				// value.
				listener.presenter.thumbUrl = listener.shareParams.getString("thumbUrl");
				WXWebpageObject webpageObject = new WXWebpageObject();
				webpageObject.webpageUrl = listener.shareParams.getString("pageUrl");
				WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
				mediaMessage.description = listener.shareParams.getString("desc");
				mediaMessage.title = listener.shareParams.getString("title");
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// The current millisecond time gives each request its own transaction tag.
				req.transaction = "webpage" + System.currentTimeMillis();
				Glide.with(listener.presenter.getDisplayController().getBaseActivity())
						.asBitmap()
						.load(listener.presenter.thumbUrl)
						.apply(listener.presenter.options)
						.into(new WeChatFriendThumbTarget(listener, mediaMessage, req));
			} catch (JSONException e) {
				// A missing key stops the share before any image is loaded; only a stack trace is
				// printed.
				e.printStackTrace();
			}
		}

	}

	static {
		initPointcuts();
	}
}
