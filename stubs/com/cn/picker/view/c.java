// Stands in for the com.cn.picker wheel-picker library (a repackaged Android-PickerView, not served
// by any registry): its options picker, obfuscated as view.c.
package com.cn.picker.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.cn.picker.listener.OnOptionsSelectChangeListener;
import com.cn.picker.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A dialog with the caller's own layout above one wheel of options; taking the result tells the
 * select listener the option under the wheel's centre.
 */
public class c {
    private final Dialog dialog;
    private final WheelView wheel;
    private final View layout;
    private final OnOptionsSelectListener selectListener;

    /** Made by the options picker builder. */
    c(Context context, OnOptionsSelectListener selectListener, int layoutRes,
            final OnOptionsSelectChangeListener changeListener, boolean cyclic, int selectedPosition) {
        this.selectListener = selectListener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        layout = layoutRes != 0 ? LayoutInflater.from(context).inflate(layoutRes, content, false) : null;
        if (layout != null) {
            content.addView(layout);
        }
        wheel = new WheelView(context);
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setValue(selectedPosition);
        if (changeListener != null) {
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                    changeListener.onOptionsSelectChanged(newValue);
                }
            });
        }
        content.addView(wheel);
        dialog = new Dialog(context);
        dialog.setContentView(content);
    }

    /** The caller's own layout, or null. */
    public View getLayout() {
        return layout;
    }

    /** Sets the options, shown by their text. */
    public void setPicker(List<?> options) {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(options.get(i));
        }
        int selected = Math.min(wheel.getValue(), Math.max(names.length - 1, 0));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(names.length - 1, 0));
        wheel.setDisplayedValues(names.length > 0 ? names : null);
        wheel.setValue(selected);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Tells the select listener the option under the wheel's centre. */
    public void returnData() {
        if (selectListener != null) {
            selectListener.onOptionsSelect(wheel.getValue(), layout);
        }
    }
}
