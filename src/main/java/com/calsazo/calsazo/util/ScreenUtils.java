package com.calsazo.calsazo.util;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * 说明：屏幕尺寸与 dp/px 换算.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp 转 px, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds positive results to the nearest pixel. For example, 10dp at density
        // 2.75 is 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Whether the context can no longer open a screen: an activity that is finishing or gone.
     */
    public static boolean isRestricted(Context context) {
        // A context that is not an activity, such as the application, never counts as restricted.
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    /**
     * Lays the activity out full screen, without the status bar.
     */
    public static void setupWindow(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
