/*
 * Shows a long-duration Snackbar with its default look replaced by a custom view. The view is made
 * transparent, flat and unpadded, then moved to the top at full width just below the status bar. A
 * title and description are shown through the snack_bar_layout view. Any exception during setup or
 * showing is caught and ignored, so nothing appears and the caller is not told.
 */
package com.calsazo.calsazo.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calsazo.calsazo.R;

public class SnackbarUtil {

    public static void showCustomSnackbar(Activity activity, View target, String title, String description) {
        try {
            // The message is empty because the visible text comes from the custom view added
            // below.
            Snackbar snackbar = Snackbar.make(target, "", Snackbar.LENGTH_LONG);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setElevation exists only from Lollipop on; zero elevation removes the shadow
                // behind the transparent background.
                snackbar.getView().setElevation(0);
            }
            //set snackbar background
            snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
            snackbar.getView().setPadding(0, 0, 0, 0);

            // This cast requires Snackbar's own view to be a SnackbarLayout; if it is not, the
            // cast throws and the catch below hides it.
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            // The top margin equals the status bar height, so the Snackbar starts just below the
            // status bar.
            params.topMargin = StatusBarUtil.getStatusBarHeight((Context) activity);
            snackbarLayout.setLayoutParams(params);

            View view = LayoutInflater.from(activity).inflate(R.layout.snack_bar_layout, null);
            TextView snackBarTitle = (TextView) view.findViewById(R.id.snack_bar_title);
            snackBarTitle.setText(title);
            TextView snackBarTip = (TextView) view.findViewById(R.id.snack_bar_tip);
            snackBarTip.setText(description);
            // The custom view is added next to the Snackbar's built-in text view, which stays
            // empty.
            snackbarLayout.addView(view);

            snackbar.show();
        } catch (Exception e) {
        }
    }
}
