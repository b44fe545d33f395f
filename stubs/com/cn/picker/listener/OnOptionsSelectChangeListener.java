// Stands in for the com.cn.picker wheel-picker library (a repackaged Android-PickerView, not served
// by any registry): the options wheel's change listener.
package com.cn.picker.listener;

/** Told the option under the wheel's centre whenever it changes. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1);
}
