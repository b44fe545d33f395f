/*
 * Completes a prepared WeChat request once the thumbnail bitmap arrives. It stores the bitmap as
 * JPEG bytes, sets the scene to the timeline rather than a chat, attaches the message and sends it
 * through the app-wide WeChat API.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.BitmapUtils;

class WeChatTimelineThumbTarget extends SimpleTarget<Bitmap> {
	final WeChatTimelineClickListener listener;

	final WXMediaMessage mediaMessage;

	final SendMessageToWX.Req req;
   
	WeChatTimelineThumbTarget(WeChatTimelineClickListener listener, WXMediaMessage mediaMessage, SendMessageToWX.Req req)
	{
		super();
		this.listener = listener;
		this.mediaMessage = mediaMessage;
		this.req = req;
	}

	@Override
	public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
		this.mediaMessage.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
		// The timeline scene is the only difference from the chat target.
		this.req.scene = SendMessageToWX.Req.WXSceneTimeline;
		this.req.message = this.mediaMessage;
		XApplication.getWxApi().sendReq(this.req);
	}
}
