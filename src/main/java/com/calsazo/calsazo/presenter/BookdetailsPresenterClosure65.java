/*
 * Handles the completion callback for a download request on the book details screen, reading all
 * state through the shared presenter. It first logs a tap event. A playable book downloads at once
 * on Wi-Fi or when mobile-network downloads were allowed earlier; otherwise a Wi-Fi warning dialog
 * opens, with its cancel and download buttons handled by two companion listener classes. For a
 * book that cannot play, a logged-in user gets an unlock or VIP dialog and anyone else is sent to
 * login.
 */
package com.calsazo.calsazo.presenter;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.listener.CompleteCallback;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CustomDialog;
import com.calsazo.calsazo.util.SensorsTracker;

class BookdetailsPresenterClosure65 implements CompleteCallback {
    final BookdetailsPresenter presenter;

    BookdetailsPresenterClosure65(BookdetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        // With no book loaded, nothing happens, and the analytics event is skipped too.
        if (this.presenter.bookInfo != null) {
            SensorsTracker.getInstance().trackFuncButtonTap("图书_详情页", this.presenter.bookInfo.getName(), "图书_下载", "下载");
            if (this.presenter.bookInfo.isCanPlay()) {
                // Either condition is enough. The stored preference becomes true once the user
                // confirms a download in the dialog below, so that dialog appears only until then.
                if (CommonUtil.isWifiConnected(this.presenter.displayController.getContext()) || AppPreferences.isMobileNetDownload()) {
                    this.presenter.downloadVideo();
                } else {
                    // The dialog cannot be cancelled, so the user must close it with one of the
                    // two buttons wired below.
                    CustomDialog build = new CustomDialog.CustomDialogBuilder(this.presenter.displayController.getContext()).setContentLayout(R.layout.dialog_wifi_download).setSize((int) this.presenter.displayController.getContext().getResources().getDimension(R.dimen.dp_273), (int) this.presenter.displayController.getContext().getResources().getDimension(R.dimen.dp_156)).setCancelable(false).create();
                    build.setOnClickListener(R.id.rtvCancel, new BookdetailsPresenterClosure65x1(this, build));
                    build.setOnClickListener(R.id.rtvDownload, new BookdetailsPresenterClosure65x2(this, build));
                    build.show();
                }
            } else if (this.presenter.bookInfo.isLogined()) {
                // A positive count goes to the unlock dialog, for example 2 gives
                // showUnlockDialog(2). Zero or a negative count falls through to the VIP dialog.
                if (this.presenter.bookInfo.getUnlocks() > 0) {
                    this.presenter.showUnlockDialog(this.presenter.bookInfo.getUnlocks());
                } else {
                    this.presenter.showVIPDialog();
                }
            } else {
                this.presenter.getDisplayController().toLogin(false);
            }
        }
    }
}
