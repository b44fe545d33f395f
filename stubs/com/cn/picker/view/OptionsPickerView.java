// Stands in for the com.cn.picker wheel-picker library (a repackaged Android-PickerView, not served
// by any registry): its options picker under its unobfuscated name.
package com.cn.picker.view;

import android.content.Context;

import com.cn.picker.listener.OnOptionsSelectChangeListener;
import com.cn.picker.listener.OnOptionsSelectListener;

/** The options picker {@link c} under the name the builder returns. */
public class OptionsPickerView extends c {
    /** Made by the options picker builder. */
    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener, int layoutRes,
            OnOptionsSelectChangeListener changeListener, boolean cyclic, int selectedPosition) {
        super(context, selectListener, layoutRes, changeListener, cyclic, selectedPosition);
    }
}
