package com.calsazo.calsazo.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.calsazo.calsazo.lib.ActivityManagerEnum;

/**
 * 说明：在当前页面上弹出说明对话框.
 */
public class DialogUtils {

    /** Shows message in a dialog with one "知道了" button over the screen on top; nothing when none is open. */
    public static void showMessage(String message) {
        Activity activity = ActivityManagerEnum.INSTANCE.getTopOne();
        // Showing a dialog over a finishing activity can throw BadTokenException for its window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // With a null listener, the button only dismisses the dialog.
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("知道了", null).show();
    }
}
