// Stands in for the com.cn.picker wheel-picker library (a repackaged Android-PickerView, not served
// by any registry): the listener that sets up a picker's own layout.
package com.cn.picker.listener;

import android.view.View;

/** Given a picker's own layout once it is inflated, to wire its buttons. */
public interface CustomLayoutListener {
    void customLayout(View view);
}
