// Stands in for the RWidgetHelper library (com.ruffian.library.widget, not served by any
// registry): the helper behind RTextView.getHelper().
package com.ruffian.library.widget;

import android.content.res.ColorStateList;
import android.widget.TextView;

/** The background helper of a text view, which also keeps its normal and selected text colours. */
public class RTextViewHelper extends RBaseHelper {
    private Integer textColorNormal;
    private Integer textColorSelected;

    public RTextViewHelper(TextView view) {
        super(view);
    }

    /** Sets the text colour. */
    public RTextViewHelper y(int color) {
        textColorNormal = color;
        applyTextColor();
        return this;
    }

    /** Sets the text colour while the view is selected. */
    public RTextViewHelper E(int color) {
        textColorSelected = color;
        applyTextColor();
        return this;
    }

    private void applyTextColor() {
        TextView textView = (TextView) view;
        int normal = textColorNormal != null ? textColorNormal : textView.getCurrentTextColor();
        int selected = textColorSelected != null ? textColorSelected : normal;
        textView.setTextColor(new ColorStateList(
                new int[][] {new int[] {android.R.attr.state_selected}, new int[0]},
                new int[] {selected, normal}));
    }
}
