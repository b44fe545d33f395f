// Stands in for the RWidgetHelper library (com.ruffian.library.widget, not served by any
// registry): its RConstraintLayout.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.support.constraint.ConstraintLayout;

/** A constraint layout whose background colour and border are set through {@link #getHelper()}. */
public class RConstraintLayout extends ConstraintLayout {
    private final RBaseHelper helper = new RBaseHelper(this);

    public RConstraintLayout(Context context) {
        super(context);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
