// Stands in for the com.cn.picker wheel-picker library (a repackaged Android-PickerView, not served
// by any registry): its time picker under its unobfuscated name.
package com.cn.picker.view;

import android.content.Context;

import com.cn.picker.listener.OnTimeSelectChangeListener;
import com.cn.picker.listener.OnTimeSelectListener;

/** The time picker {@link d} under the name the builder returns. */
public class TimePickerView extends d {
    /** Made by the time picker builder. */
    public TimePickerView(Context context, OnTimeSelectListener selectListener, int layoutRes, boolean[] type,
            OnTimeSelectChangeListener changeListener, boolean cancelable) {
        super(context, selectListener, layoutRes, type, changeListener, cancelable);
    }
}
