/*
 * Reads the default display's rotation from a WindowManager, returning 0 when none is given.
 */
package com.pelnemex.wxcastcommonlib.utils;

import android.view.WindowManager;

public class WindowUtil {
    public static int getDisplayRotation(WindowManager windowManager) {
        if (windowManager != null) {
            return windowManager.getDefaultDisplay().getRotation();
        }
        return 0;
    }
}
