package com.calsazo.calsazo.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The study plan's dialog that asks before a study plan is closed; the plan screen gives it its content.
 */
public class ClosePlanDialog extends Dialog {

    public ClosePlanDialog(Context context, int themeResId) {
        // No behaviour of its own; themeResId sets its style.
        super(context, themeResId);
    }
}
