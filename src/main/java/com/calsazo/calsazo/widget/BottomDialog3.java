package com.calsazo.calsazo.widget;

import android.content.Context;

/**
 * The full-width dialog of BottomDialog, under the name its play-list sheets use.
 */
public class BottomDialog3 extends BottomDialog {

    public BottomDialog3(Context context, int themeResId) {
        // Only passes themeResId through; all behaviour is BottomDialog's.
        super(context, themeResId);
    }
}
