// Stands in for the com.cn.picker wheel-picker library (a repackaged Android-PickerView, not served
// by any registry): the time wheels' change listener.
package com.cn.picker.listener;

import java.util.Date;

/** Told the time under the wheels' centre whenever it changes. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
