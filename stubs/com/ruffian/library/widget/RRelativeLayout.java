// Stands in for the RWidgetHelper library (com.ruffian.library.widget, not served by any
// registry): its RRelativeLayout.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A relative layout whose background colour and border are set through {@link #getHelper()}. */
public class RRelativeLayout extends RelativeLayout {
    private final RBaseHelper helper = new RBaseHelper(this);

    public RRelativeLayout(Context context) {
        super(context);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
