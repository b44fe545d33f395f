// Stands in for the ShadowLayout library (com.lihang, not served by any registry).
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame layout that draws an elevation shadow under its content. */
public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are ignored here; the library draws its shadow from them, not a fixed
        // elevation.
        setElevation(4 * getResources().getDisplayMetrics().density);
    }
}
