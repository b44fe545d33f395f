// Stands in for the RWidgetHelper library (com.ruffian.library.widget, not served by any
// registry): its RTextView.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text view whose background colour and border are set through {@link #getHelper()}. */
public class RTextView extends TextView {
    private final RTextViewHelper helper = new RTextViewHelper(this);

    public RTextView(Context context, AttributeSet attrs) {
        // RWidgetHelper's XML attributes go unread here; the library reads them.
        super(context, attrs);
    }

    public RTextViewHelper getHelper() {
        return helper;
    }
}
