/*
 * Glide target for the WeChat chat share: when the full poster bitmap has loaded, it loads the
 * thumbnail from the presenter's thumbUrl, then logs the share and sends both bitmaps with intent
 * 1, which share maps to a WeChat chat. Each success or failure path ends by closing the
 * presenter's loading dialog.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class QrCodeListPresenterClosure7x1 extends SimpleTarget<Bitmap> {

    QrCodeListPresenterClosure7x1(QrCodeListPresenterClosure7 listener) {
        this.clickListener = listener;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The thumbnail is loaded inside the first callback, so both bitmaps are ready before
        // share is called.
        Glide.with(clickListener.presenter.getDisplayController().getContext())
                .asBitmap().load(clickListener.presenter.thumbUrl).apply(clickListener.presenter.options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap thumbResource, Transition<? super Bitmap> transition) {
                clickListener.presenter.shareSensor("微信");
                // Intent 1 selects WXSceneSession in share, so the poster goes to a chat, not the
                // timeline.
                clickListener.presenter.share(resource, thumbResource, 1);
                clickListener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // If the thumbnail fails, nothing is sent and only the dialog is closed.
                clickListener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
            }

        });


    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // If the main poster fails, the thumbnail is never requested.
        clickListener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
    }

    /**
     * Gives access to the presenter's fields through the click listener that created this target.
     */
    final QrCodeListPresenterClosure7 clickListener;
}
