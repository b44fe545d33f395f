// Stands in for the RWidgetHelper library (com.ruffian.library.widget, not served by any
// registry): its RConstraintLayout.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.support.constraint.ConstraintLayout;

/** A constraint layout, as the layouts name it. */
public class RConstraintLayout extends ConstraintLayout {
    public RConstraintLayout(Context context, AttributeSet attrs) {
        // RWidgetHelper's background and corner attributes go unread here; only ConstraintLayout
        // sees them.
        super(context, attrs);
    }
}
