/*
 * Builds and shows a two-button dialog for ActivityNavigator when run. It creates an AlertDialog
 * on the navigator's activity, inflates the common dialog layout, and fills the title, message and
 * both button texts from the values captured at construction. The cancel text dismisses through
 * DialogDismissClickListener, which reads navigator.dialog back, so that field must hold this
 * dialog before the user can tap.
 */
package com.calsazo.calsazo.presenter.display;

import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calsazo.calsazo.R;

class CommonDialogRunnable implements Runnable {
    final ActivityNavigator navigator;
    final boolean cancelable;
    final String confirmText;
    final String cancelText;
    final String title;
    final String message;
    final View.OnClickListener confirmListener;

    CommonDialogRunnable(ActivityNavigator navigator, boolean cancelable, String confirmText, String cancelText, String title, String message, View.OnClickListener confirmListener) {
        this.navigator = navigator;
        this.cancelable = cancelable;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.title = title;
        this.message = message;
        this.confirmListener = confirmListener;
    }

    @Override
    public void run() {
        // Kept on the navigator rather than in a local so that the cancel listener can reach it
        // later; running this again replaces the reference.
        navigator.dialog = new AlertDialog.Builder(navigator.activity).create();
        View dialogView = LayoutInflater.from(navigator.activity)
                .inflate(R.layout.dialog_view_net_common, null);
        navigator.dialog.setView(dialogView);
        navigator.dialog.setCancelable(cancelable);
        TextView dialogTitleTv = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView dialogMessageTv = (TextView) dialogView.findViewById(R.id.tv_msg);
        TextView confirmTv = (TextView) dialogView.findViewById(R.id.tv_confirm);
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.tv_cancel);
        confirmTv.setText(confirmText);
        cancelTv.setText(cancelText);
        dialogTitleTv.setText(title);
        dialogMessageTv.setText(message);
        cancelTv.setOnClickListener(new DialogDismissClickListener(CommonDialogRunnable.this));
        // With a null confirmListener, the confirm text gets no click listener, so tapping it does
        // nothing; the dialog then closes through cancel or, when cancelable, through back.
        if (confirmListener != null) {
            confirmTv.setOnClickListener(confirmListener);
        }
        Window dialogWindow = navigator.dialog.getWindow();
        Display display = navigator.activity.getWindowManager().getDefaultDisplay();
        // The window exists once create has run. On a 1080-pixel-wide display the width becomes
        // 864; the cast truncates, so 1081 pixels also gives 864.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog takes 80% of the screen width.
        lp.width = (int) (display.getWidth() * 0.8);
        dialogWindow.setAttributes(lp);
        navigator.dialog.show();
    }
}
