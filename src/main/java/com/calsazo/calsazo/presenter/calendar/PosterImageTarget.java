/*
 * Completes the WeChat Moments share that DailyPosterPresenterClosure12 starts, by chaining two
 * Glide loads. The poster bitmap arrives first, then the presenter's thumbUrl is loaded with the
 * same options into a nested target, and share gets both bitmaps. Every ending, whether a success
 * or the failure of either load, dismisses the loading dialog that performClick showed.
 */
package com.calsazo.calsazo.presenter.calendar;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class PosterImageTarget extends SimpleTarget<Bitmap> {
    /**
     * The presenter reached through this listener supplies the thumbUrl, the options, the display
     * controller and the share methods.
     */
    final DailyPosterPresenterClosure12 listener;

    PosterImageTarget(DailyPosterPresenterClosure12 clickListener) {
        super();
        this.listener = clickListener;
    }

    /**
     * resource is final so that the nested target can pass it to share together with the thumbnail
     * bitmap.
     */
    @Override
    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
        // The poster is loaded; load the thumbnail too before sharing both.
        Glide.with(this.listener.presenter.getDisplayController()
                .getContext())
                .asBitmap()
                .load(this.listener.presenter.thumbUrl)
                .apply(this.listener.presenter.options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        PosterImageTarget.this.listener.presenter.shareSensor("朋友圈");
                        // Share runs only after both loads succeed; the loading dialog shown
                        // before the poster load is dismissed here, or when either load fails.
                        PosterImageTarget.this.listener.presenter.share(resource, bitmap, 2);
                        PosterImageTarget.this.listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        PosterImageTarget.this.listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A failed poster load skips the thumbnail load entirely; super keeps SimpleTarget's own
        // failure handling before the dialog is dismissed.
        super.onLoadFailed(errorDrawable);
        this.listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
    }
}
