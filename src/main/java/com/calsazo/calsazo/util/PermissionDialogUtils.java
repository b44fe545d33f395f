/*
 * Shows a dialog that explains a permission request and has one confirm button. The button's
 * listener dismisses the dialog and then runs the callback, if one is given.
 */
package com.calsazo.calsazo.util;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;

/**
 * 权限申请通知辅助类
 */

public class PermissionDialogUtils {

    /**
     * 权限尝试请求
     */
    public static void showPermissionTip(Context context, String msg, final SuccessCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.dialog_normal);
        View view = LayoutInflater.from(context).inflate(R.layout.permission_request_tip, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.perm_tip_detail);
        tvMsg.setText(msg);
        dialog.setContentView(view);
        // Back presses and outside touches are disabled, so in this code only the confirm button's
        // listener dismisses the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = XApplication.getInstance().getResources().getDisplayMetrics();
        int width = 600;
        // The width is the screen width minus 600 / 5 = 120 dp, converted to pixels with rounding.
        // At density 2.0 that is 120 * 2 + 0.5, truncated to 240 px less than the screen.
        params.width = ScreenUtils.getScreenWidth(XApplication.getInstance()) - (int) (width / 5 * metrics.density + 0.5f);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        TextView perm_tip_ok = (TextView) view.findViewById(R.id.perm_tip_ok);
        // TrackingAspect carries out the dismiss followed by the callback.
        perm_tip_ok.setOnClickListener(new TrackingAspect(dialog, callback));
        dialog.show();
    }

    public interface SuccessCallback{
        void onSuccess();
    }
}
