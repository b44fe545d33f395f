// Stands in for the com.cn.picker wheel-picker library (a repackaged Android-PickerView, not served
// by any registry): the options picker's result listener.
package com.cn.picker.listener;

import android.view.View;

/** Told the chosen option when the picker's result is taken. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, View view);
}
