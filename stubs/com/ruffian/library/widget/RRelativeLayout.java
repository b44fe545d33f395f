// Stands in for the RWidgetHelper library (com.ruffian.library.widget, not served by any
// registry): its RRelativeLayout.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A relative layout, as the layouts name it. */
public class RRelativeLayout extends RelativeLayout {
    public RRelativeLayout(Context context, AttributeSet attrs) {
        // RWidgetHelper's XML attributes go unread here; the library reads them.
        super(context, attrs);
    }
}
