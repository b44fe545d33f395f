package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

/**
 * Glide target for the WeChat image share. The outer load gives the full image, and a second load
 * of the presenter's thumbUrl supplies the thumbnail.
 */
class PoemListPresenterClosure13x1 extends com.bumptech.glide.request.target.l<Bitmap> {
	final PoemListPresenterClosure13 clickHandler;
	PoemListPresenterClosure13x1(PoemListPresenterClosure13 handler) {
		clickHandler = handler;
	}

	@Override
	public void a(Bitmap resource, com.bumptech.glide.request.transition.f<? super Bitmap> transition) {
		/*
		thumbUrl: 用来分享
		 */
		Glide.c(clickHandler.presenter.getDisplayController().getContext()).j().b(clickHandler.presenter.thumbUrl).a(clickHandler.presenter.options).a(new com.bumptech.glide.request.target.l<Bitmap>() {
			@Override
			public void a(Bitmap resourceround, com.bumptech.glide.request.transition.f<? super Bitmap> transitionround) {
				WXImageObject imageObject = new WXImageObject(resource);
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = imageObject;

				// The thumbnail is taken from the second load, while the image object wraps the
				// first bitmap.
				msg.thumbData = BitmapUtils.bitmapToBytes(resourceround, Bitmap.CompressFormat.JPEG);
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// The time-based transaction gives each request its own id.
				req.transaction = "img" + System.currentTimeMillis();
				req.message = msg;
				req.scene = SendMessageToWX.Req.WXSceneSession;
				XApplication.getWxApi().sendReq(req);
			}
		});
	}
}
