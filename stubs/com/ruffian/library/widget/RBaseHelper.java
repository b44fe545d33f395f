// Stands in for the RWidgetHelper library (com.ruffian.library.widget, not served by any
// registry): the helper behind getHelper() of its views.
package com.ruffian.library.widget;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Keeps a view's background colour, border and corners and draws them as its background. */
public class RBaseHelper {
    protected final View view;
    private int backgroundColorNormal;
    private int borderColorNormal;
    private int borderWidth;
    private float cornerRadius;

    public RBaseHelper(View view) {
        this.view = view;
    }

    /** Sets the background colour. */
    public RBaseHelper b(int color) {
        backgroundColorNormal = color;
        apply();
        return this;
    }

    /** Sets the border colour; a border without a set width is one dp wide. */
    public RBaseHelper m(int color) {
        borderColorNormal = color;
        if (borderWidth == 0) {
            borderWidth = Math.round(view.getResources().getDisplayMetrics().density);
        }
        apply();
        return this;
    }

    void setBorderWidth(int width) {
        borderWidth = width;
        apply();
    }

    void setCornerRadius(float radius) {
        cornerRadius = radius;
        apply();
    }

    private void apply() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColorNormal);
        background.setCornerRadius(cornerRadius);
        if (borderWidth > 0) {
            background.setStroke(borderWidth, borderColorNormal);
        }
        view.setBackground(background);
    }
}
