/*
 * Glide target for the first of two chained bitmap loads behind one share action. When this bitmap
 * arrives, it loads the presenter's thumbUrl with the same options, records a share event, passes
 * both bitmaps to share with mode 2 and dismisses the loading dialog. A failure at either stage
 * only dismisses the dialog, so no share happens.
 */
package com.calsazo.calsazo.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class QrCodeListPresenter8ClickListener1 extends SimpleTarget<Bitmap> {
    /**
     * Owning click listener, whose presenter supplies the context, thumbUrl, options and the
     * dialog to dismiss.
     */
    final QrCodeListPresenterClosure8 clickListener;

    QrCodeListPresenter8ClickListener1(QrCodeListPresenterClosure8 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        // The first bitmap is captured by the inner target, so share runs only once both loads
        // have succeeded.
        Glide.with(this.clickListener.presenter.getDisplayController().getContext()).asBitmap().load(this.clickListener.presenter.thumbUrl).apply(this.clickListener.presenter.options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                QrCodeListPresenter8ClickListener1.this.clickListener.presenter.shareSensor("朋友圈");
                QrCodeListPresenter8ClickListener1.this.clickListener.presenter.share(resource, bitmap, 2);
                QrCodeListPresenter8ClickListener1.this.clickListener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                QrCodeListPresenter8ClickListener1.this.clickListener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        this.clickListener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
    }
}
