/*
 * Handles the share dialog's second button, which posts the share page to the WeChat timeline.
 * onClick wraps this listener, the view and an AspectJ join point in a
 * QuestionSharePresenter5ClickAdvice, hands it to cn.leo.click.d.d().a, and then reports the click
 * to Sensors Data. handleClick repeats the chat-share steps: it checks that WeChat is installed,
 * dismisses the dialog, builds the webpage message and loads the thumbnail. Here the load goes
 * into a WeChatTimelineThumbTarget, which sends the request.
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

class WeChatTimelineClickListener implements View.OnClickListener
{
	final QuestionSharePresenter presenter;

	final JSONObject shareParams;

	WeChatTimelineClickListener(QuestionSharePresenter presenter, JSONObject shareParams)
	{
		this.presenter = presenter;
		this.shareParams = shareParams;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view)
	{
		// Any Throwable from the advice is rethrown unchanged. Tracking runs only after a normal
		// return.
		try {
			cn.leo.click.d.d()
					.a(new QuestionSharePresenter5ClickAdvice(
							new Object[] { this, view, Factory.makeJP(clickJoinPoint, this, this, view) }).linkClosureAndJoinPoint(69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows a checked exception from the click advice without wrapping it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Built once in the static initializer before any click can use it.
	 */
	private static JoinPoint.StaticPart clickJoinPoint;

	/**
	 * Describes a method-execution join point for a public void onClick(View v) method; the
	 * trailing number goes to makeSJP as given.
	 */
	private static void initPointcuts()
	{
		Factory factory = new Factory("QuestionSharePresenter.java", WeChatTimelineClickListener.class);
		clickJoinPoint = factory
				.makeSJP("method-execution",
						factory.makeMethodSig("1", "onClick",
								"com.calsazo.calsazo.presenter.QuestionSharePresenter$5",
								"android.view.View", "v", "", "void"),
								318);
	}

	final static void handleClick(WeChatTimelineClickListener listener, View v, JoinPoint joinPoint)
	{
			if (!WeChatUtils2.isWeChatInstalled())
			{
				ToastUtil.show("您未安装微信客户端");
			} else {
				if (listener.presenter.pDialog != null) {
					listener.presenter.pDialog.dismiss();
				}

				try {
					// The shared presenter field is overwritten, as in the chat share.
					listener.presenter.thumbUrl = listener.shareParams.getString("thumbUrl");
					WXWebpageObject webpageObject = new WXWebpageObject();
					webpageObject.webpageUrl = listener.shareParams.getString("pageUrl");
					WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
					mediaMessage.description = listener.shareParams.getString("desc");
					mediaMessage.title = listener.shareParams.getString("title");
					SendMessageToWX.Req req = new SendMessageToWX.Req();
					// Tagged with the current millisecond time so each request carries its own
					// transaction id.
					req.transaction = "webpage" + System.currentTimeMillis();
					Glide.with(listener.presenter.getDisplayController().getBaseActivity())
							.asBitmap()
							.load(listener.presenter.thumbUrl)
							.apply(listener.presenter.options)
							.into(new WeChatTimelineThumbTarget(listener, mediaMessage, req));
				} catch (JSONException e) {
					// A missing key in shareParams ends the share here with only a stack trace.
					e.printStackTrace();
				}
			}

	}

	static {
		initPointcuts();
	}
}
