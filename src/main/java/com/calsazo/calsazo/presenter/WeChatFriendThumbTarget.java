/*
 * Completes a prepared WeChat request once Glide delivers the thumbnail. It stores the bitmap as
 * JPEG bytes in thumbData, sets the scene to a chat session, attaches the message and sends the
 * request through the app-wide WeChat API.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class WeChatFriendThumbTarget extends SimpleTarget<Bitmap> {
	final WeChatFriendClickListener listener;

	final WXMediaMessage mediaMessage;

	final SendMessageToWX.Req req;

	WeChatFriendThumbTarget(WeChatFriendClickListener listener, WXMediaMessage mediaMessage, SendMessageToWX.Req req)
	{
		super();
		this.listener = listener;
		this.mediaMessage = mediaMessage;
		this.req = req;
	}

	@Override
	public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
	{
		// Compression runs only after the bitmap arrives, so the request is never sent without
		// thumbnail data.
		this.mediaMessage.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
		this.req.scene = SendMessageToWX.Req.WXSceneSession;
		this.req.message = this.mediaMessage;

		XApplication.getWxApi().sendReq(this.req);
	}

}
