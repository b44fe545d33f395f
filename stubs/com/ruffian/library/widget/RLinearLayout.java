// Stands in for the RWidgetHelper library (com.ruffian.library.widget, not served by any
// registry): its RLinearLayout.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A linear layout whose background colour and border are set through {@link #getHelper()}. */
public class RLinearLayout extends LinearLayout {
    private final RBaseHelper helper = new RBaseHelper(this);

    public RLinearLayout(Context context) {
        super(context);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        // RWidgetHelper's XML attributes go unread here; the library reads them.
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
