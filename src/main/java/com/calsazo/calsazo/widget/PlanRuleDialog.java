package com.calsazo.calsazo.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The study plan's dialog that shows the study plan's rules; the plan screen gives it its content.
 */
public class PlanRuleDialog extends Dialog {

    /**
     * themeResId is handed to Dialog; no content is set here.
     */
    public PlanRuleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
