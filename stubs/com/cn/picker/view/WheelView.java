// Stands in for the com.cn.picker wheel-picker library (a repackaged Android-PickerView, not served
// by any registry): one wheel column.
package com.cn.picker.view;

import android.content.Context;
import android.widget.NumberPicker;

/** One wheel of values. */
public class WheelView extends NumberPicker {
    /** How far the divider lines reach: across the wheel, or around its text. */
    public enum DividerType {
        FILL, WRAP
    }

    public WheelView(Context context) {
        super(context);
    }
}
