/*
 * Handles the click on a QQ share button for a book presenter. onClick builds an AspectJ join
 * point, wraps it with the listener and the view in a closure, and hands that to an external click
 * handler, then records the click with Sensors Data tracking. doShare does the share work on the
 * presenter's state: it reads pDialog, imageUrl, thumbUrl, displayController and qqShareListener.
 * On API 23 and above without storage permission, it only stores the poster URL and requests the
 * permission. Otherwise it either shares a saved poster image or builds a link share from the JSON
 * keys.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.tencent.connect.share.QQShare;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class PresentBookPresenterClosure49 implements View.OnClickListener {

	/**
	 * Built once in the static initializer, before any instance exists, and read by onClick on
	 * every click.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;

	final PresentBookPresenter presenter;
	/**
	 * Share description; doShare reads the keys imageUrl, thumbUrl, pageUrl, title and desc.
	 */
	final JSONObject shareData;

	static {
		initJoinPoints();
	}

	PresentBookPresenterClosure49(PresentBookPresenter presenter, JSONObject shareData) {
		this.presenter = presenter;
		this.shareData = shareData;
	}

	/**
	 * Static, with the listener passed in, so the closure can call it with the arguments packed in
	 * onClick; view and joinPoint go unused here.
	 */
	static final void doShare(PresentBookPresenterClosure49 listener,
							  View view, JoinPoint joinPoint) {
		// Checked first, so when QQ is absent the user only sees a toast: no dialog is dismissed
		// and no permission is asked.
		if (!WeChatUtils2.isQqInstalled()) {
			ToastUtil.show("您还没有安装QQ客户端，不能分享！");
			return;
		}
		if (listener.presenter.pDialog != null)
			listener.presenter.pDialog.dismiss();
		// API level 23 and above ask for READ_EXTERNAL_STORAGE at runtime. Older levels go
		// straight to the share.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int permissionCheck = ContextCompat.checkSelfPermission(listener.presenter.getDisplayController().getBaseActivity(),
					Manifest.permission.READ_EXTERNAL_STORAGE);
			if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
				// Poster mode needs both the text "imageUrl" in the serialized JSON and a
				// non-empty value, so {"imageUrl":""} falls through to link sharing.
				if (listener.shareData.toString().contains("imageUrl")
						&& !StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))) {
					try {
						// Kept on the presenter after this method returns; this branch starts no
						// share and shows no loading dialog.
						listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// The permission result reaches the activity tagged with request code 103.
				ActivityCompat
						.requestPermissions(listener.presenter.getDisplayController().getBaseActivity(),
								new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 103);
			} else {
				// Loading is shown before either path, and each catch dismisses it, so a missing
				// key does not leave the dialog up.
				listener.presenter.displayController.getBaseActivity().showLoading("处理中...");
				if (listener.shareData.toString().contains("imageUrl")
						&& !StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))) {
					try {
						listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
						// 统计事件
						listener.presenter.shareSensor("海报分享", "qq");
						// Poster path: the tracking event is sent first, then the presenter saves
						// the image and shares it to QQ.
						listener.presenter.saveImageAndQQShare(listener.presenter.imageUrl);
					} catch (JSONException e) {
						listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
						e.printStackTrace();
					}
				} else {
					try {
						// getString throws when a key is missing. A missing thumbUrl aborts before
						// the tracking event, while a missing pageUrl, title or desc aborts after
						// the event was sent.
						listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
						// 统计事件
						listener.presenter.shareSensor("链接分享", "qq");
						Bundle params = new Bundle();
						params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.shareData.getString("pageUrl"));
						params.putString(QQShare.SHARE_TO_QQ_TITLE, listener.shareData.getString("title"));
						params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
						params.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.shareData.getString("desc"));
						params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
						// The outcome of the share is reported to the presenter's qqShareListener.
						XApplication.getTencentApi().shareToQQ(listener.presenter.displayController.getBaseActivity(), params,
								listener.presenter.qqShareListener);
					} catch (JSONException e) {
						listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
						e.printStackTrace();
					}
				}
			}
		} else {
			// This branch repeats the granted-permission path above for API levels below 23. Changes
			// there must be copied here.
			listener.presenter.displayController.getBaseActivity().showLoading("处理中...");
			// Same test as in the permission-checked branch above.
			if (listener.shareData.toString().contains("imageUrl")
					&& !StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))) {
				try {
					listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
					// 统计事件
					listener.presenter.shareSensor("海报分享", "qq");
					listener.presenter.saveImageAndQQShare(listener.presenter.imageUrl);
				} catch (JSONException e) {
					// Hides the loading dialog that was opened just before this test.
					listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
					e.printStackTrace();
				}
			} else {
				try {
					listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
					// 统计事件
					listener.presenter.shareSensor("链接分享", "qq");
					Bundle params = new Bundle();
					params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.shareData.getString("pageUrl"));
					params.putString(QQShare.SHARE_TO_QQ_TITLE, listener.shareData.getString("title"));
					params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
					params.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.shareData.getString("desc"));
					params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
					XApplication.getTencentApi().shareToQQ(listener.presenter.displayController.getBaseActivity(), params,
							listener.presenter.qqShareListener);
				} catch (JSONException e) {
					listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Describes onClick as a public method-execution with one View parameter named v returning
	 * void, with PresentBookPresenter$53 as its declaring type.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("PresentBookPresenter.java", PresentBookPresenterClosure49.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.PresentBookPresenter$53",
						"android.view.View", "v", "", "void"), 1989);
	}

	// The click is handed to the click aspect, which runs doShare through the closure.
	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		try {
			// The listener is bound as both this and target, and the clicked view is the only
			// argument.
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
			// The object array order (listener, view, join point) matches doShare's parameter
			// order.
			cn.leo.click.d.d().a(
					new PresentBookPresenter49ClickClosure(new Object[] { this, view,
							joinPoint }).linkClosureAndJoinPoint(69648));
			// Runs only if the handler returns normally; a throw skips tracking.
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} catch (Throwable thrown) {
			// Rethrows any Throwable unchanged, including checked ones that onClick cannot
			// declare.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The cast to T is erased, so a checked exception passes the compiler unwrapped; the return
	 * type lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
