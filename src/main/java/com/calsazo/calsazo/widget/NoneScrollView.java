/*
 * A plain View that claims every touch it receives, so touches landing on it stop here instead of
 * reaching views behind it.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NoneScrollView extends View {
    public NoneScrollView(Context context) {
        super(context);
    }

    public NoneScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoneScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN keeps this view as the target for the rest of the gesture,
        // and since the base handler is not called, no click or long-click handling runs.
        return true;
    }
}
