package com.calsazo.calsazo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The share sheet of PublishShareDialog for landscape screens: it sits at the screen's right edge,
 * full height.
 */
public class PublishShareLandDialog extends PublishShareDialog {

    public PublishShareLandDialog(Context context) {
        super(context);
    }

    /**
     * Runs after the bottom-sheet placement in super.onStart(), so this gravity and size replace
     * it. END is the right edge in left-to-right layouts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.END);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
