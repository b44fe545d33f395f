/*
 * Glide target that, once the main share bitmap has loaded, loads the presenter's thumbUrl as a
 * second bitmap and sends both to WeChat as an image message to a chat session. The first bitmap
 * becomes the WXImageObject, and the second is JPEG-compressed into thumbData. It reads
 * presenter.thumbUrl and presenter.options when the load completes, so both must be set by then.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class PoemListPresenterClosure13x1 extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
	final PoemListPresenterClosure13 clickHandler;
	PoemListPresenterClosure13x1(PoemListPresenterClosure13 handler) {
		clickHandler = handler;
	}

	@Override
	public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
		/*
		thumbUrl: 用来分享
		 */
		Glide.with(clickHandler.presenter.getDisplayController().getContext()).asBitmap().load(clickHandler.presenter.thumbUrl).apply(clickHandler.presenter.options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resourceround, com.bumptech.glide.request.transition.Transition<? super Bitmap> transitionround) {
				WXImageObject imageObject = new WXImageObject(resource);
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = imageObject;

				msg.thumbData = BitmapUtils.bitmapToBytes(resourceround, Bitmap.CompressFormat.JPEG);
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// The transaction tag is "img" plus the current time in milliseconds, so sends in
				// different milliseconds get different tags.
				req.transaction = "img" + System.currentTimeMillis();
				req.message = msg;
				req.scene = SendMessageToWX.Req.WXSceneSession;
				XApplication.getWxApi().sendReq(req);
			}
		});
	}
}
