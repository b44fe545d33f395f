/*
 * Shared static card-stack settings read by SwipeCardLayoutManager and SwipeCardCallback; until
 * init runs, scaleStep and offset stay 0, so cards are neither scaled nor shifted.
 */
package com.calsazo.calsazo.widget.swper;

import android.content.Context;
import android.util.TypedValue;

public class SwipeCardConfig {
    public static int visibleCount = 3;
    public static float scaleStep;
    public static int offset;
    public static void init( Context context){
        SwipeCardConfig.visibleCount = 3;
        SwipeCardConfig.scaleStep = 0.08f;
        SwipeCardConfig.offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());

    }


}
