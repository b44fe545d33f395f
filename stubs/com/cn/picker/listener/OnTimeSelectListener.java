// Stands in for the com.cn.picker wheel-picker library (a repackaged Android-PickerView, not served
// by any registry): the time picker's result listener.
package com.cn.picker.listener;

import android.view.View;

import java.util.Date;

/** Told the chosen time when the picker's result is taken. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View view);
}
