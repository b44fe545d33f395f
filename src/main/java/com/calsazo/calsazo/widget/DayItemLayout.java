package com.calsazo.calsazo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One day of the read-aloud week: its look follows its state through the view's drawable states,
 * activated once recorded, enabled once it can be opened, selected for the day shown.
 */
public class DayItemLayout extends TextView {

    public DayItemLayout(Context context) {
        super(context);
    }

    public DayItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each setter only flips a drawable state; the look comes from whatever state-list drawables
     * react to it.
     */
    public void setRecorded(boolean recorded) {
        setActivated(recorded);
    }

    public void setClicked(boolean clickable) {
        // A disabled view also ignores taps, not only its look.
        setEnabled(clickable);
    }

    public void setSelectedUI(boolean selected) {
        setSelected(selected);
    }
}
