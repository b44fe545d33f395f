// Stand-in for the Lebo casting SDK's com.hpplay.common.utils.ScreenUtil, a vendor library that no registry serves.
package com.hpplay.common.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtil {

    /** The width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
