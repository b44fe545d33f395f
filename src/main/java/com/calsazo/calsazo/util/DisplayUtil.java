package com.calsazo.calsazo.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * 说明：sp、dp 到像素的换算.
 */
public class DisplayUtil {

    public static int spToPx(Context context, float sp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 14sp at scale 2.75 gives 38.5 +
        // 0.5, then 39.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int dipToPx(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }

    /** dp to px by the system's display density, for code without a context. */
    public static int dpToPx(float dp) {
        // The system resources give the device's density, not any density set in the app's own
        // configuration.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
