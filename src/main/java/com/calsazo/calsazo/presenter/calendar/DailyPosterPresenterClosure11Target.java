/*
 * Glide target that finishes the WeChat chat share started by the first share button. Once the
 * full poster bitmap has loaded, it loads the thumbnail from thumbUrl with the same cache-free
 * options. Only when both bitmaps are ready does it report the share and pass them to the
 * presenter's share with scene 1.
 */
package com.calsazo.calsazo.presenter.calendar;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class DailyPosterPresenterClosure11Target extends SimpleTarget<Bitmap> {

	/**
	 * Gives access to the presenter's URLs, options and display controller.
	 */
	final DailyPosterPresenterClosure11 outer;

	DailyPosterPresenterClosure11Target(DailyPosterPresenterClosure11 paramAnonymous) {
		this.outer = paramAnonymous;
	}

	@Override
	public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
		// The full bitmap is captured as final so the nested thumbnail callback can send it
		// together with the thumbnail.
		Glide.with(outer.presenter.getDisplayController().getContext()).asBitmap().load(outer.presenter.thumbUrl).apply(outer.presenter.options)
				.into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap thumbBmp, Transition<? super Bitmap> transition) {
						outer.presenter.shareSensor("微信");
						outer.presenter.share(resource, thumbBmp, 1);
						// The loading dialog opened by the click handler is closed after both
						// images have loaded, or when either load fails.
						outer.presenter.displayController.getBaseActivity().dismissLoadingDialog();
					}

					@Override
					public void onLoadFailed(Drawable errorDrawable) {
						super.onLoadFailed(errorDrawable);
						outer.presenter.displayController.getBaseActivity().dismissLoadingDialog();
					}
				});
	}

	@Override
	public void onLoadFailed(Drawable errorDrawable) {
		// If the full image fails, the thumbnail is never requested and the loading dialog closes
		// without a message.
		super.onLoadFailed(errorDrawable);
		outer.presenter.displayController.getBaseActivity().dismissLoadingDialog();
	}
}
