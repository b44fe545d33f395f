/*
 * Glide target that finishes a WeChat send prepared elsewhere. It JPEG-compresses the loaded
 * bitmap into the given message's thumbData, points the request at a chat session and sends it
 * through the app's WeChat API. The message and request passed to the constructor are changed in
 * place.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class PoemListPresenterClosure13x2 extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
	final PoemListPresenterClosure13 clickHandler;
	final WXMediaMessage message;
	final SendMessageToWX.Req req;
	PoemListPresenterClosure13x2(PoemListPresenterClosure13 handler, WXMediaMessage message_, SendMessageToWX.Req req_) {
		clickHandler = handler;
		message = message_;
		req = req_;
	}

	@Override
	public void onResourceReady(Bitmap resourceround, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
		message.thumbData = BitmapUtils.bitmapToBytes(resourceround, Bitmap.CompressFormat.JPEG);
		req.scene = SendMessageToWX.Req.WXSceneSession;
		req.message = message;
		XApplication.getWxApi().sendReq(req);
	}
}
