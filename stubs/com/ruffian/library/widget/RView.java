// Stands in for the RWidgetHelper library (com.ruffian.library.widget, not served by any
// registry): its RView.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain view whose background colour and border are set through {@link #getHelper()}. */
public class RView extends View {
    private final RBaseHelper helper = new RBaseHelper(this);

    public RView(Context context, AttributeSet attrs) {
        // RWidgetHelper's XML attributes go unread here; the library reads them.
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
