package com.calsazo.calsazo.widget;

import android.content.Context;

/**
 * The full-width dialog of BottomDialog, under the name its record and poem prompts use.
 */
public class BottomDialog2 extends BottomDialog {

    public BottomDialog2(Context context, int themeResId) {
        // Only passes themeResId through; all behaviour is BottomDialog's.
        super(context, themeResId);
    }
}
