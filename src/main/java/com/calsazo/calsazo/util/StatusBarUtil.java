package com.calsazo.calsazo.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 说明：状态栏：透明沉浸、颜色、图标深浅、全屏与高度.
 */
public class StatusBarUtil {

    /** The screens' usual status bar: transparent, content behind it, dark icons. */
    public static void initStatusBar(Activity activity) {
        // Both calls add to the decor's flags rather than replacing them, so neither undoes the
        // other.
        setTransparent(activity);
        setLightMode(activity);
    }

    /** A transparent status bar with the content laid out behind it. */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        // The status bar colour only takes effect with the translucent flag cleared and the
        // bar-background flag set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The flags are ORed into the existing ones, so a light-icon flag set earlier survives.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The status bar in color, darkened by alpha (0 keeps the color, 255 makes it black).
     */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The colour's own alpha is ignored and the bar is always opaque. For example, alpha 128
        // keeps 0.498, so red 200 becomes 100.
        float keep = 1 - alpha / 255f;
        window.setStatusBarColor(Color.argb(255, (int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f), (int) (Color.blue(color) * keep + 0.5f)));
    }

    /** Dark status bar icons, for a light background. */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status bar icons, for a dark background. */
    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Hides the status bar. */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the platform has no such dimension, the height is 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
