// Stands in for the com.cn.picker wheel-picker library (a repackaged Android-PickerView, not served
// by any registry): the options picker's builder.
package com.cn.picker.builder;

import android.content.Context;

import com.cn.picker.listener.CustomLayoutListener;
import com.cn.picker.listener.OnOptionsSelectChangeListener;
import com.cn.picker.listener.OnOptionsSelectListener;
import com.cn.picker.view.OptionsPickerView;

/** Collects the options picker's settings and builds it. */
public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private int layoutRes;
    private CustomLayoutListener layoutListener;
    private OnOptionsSelectChangeListener changeListener;
    private boolean cyclic;
    private int selectedPosition;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    /** The platform wheel keeps its own text size. */
    public OptionsPickerBuilder setTextSize(int size) {
        return this;
    }

    /** The platform wheel keeps its own divider. */
    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setSelectedPosition(int position) {
        selectedPosition = position;
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /** There is one wheel, so nothing to link. */
    public OptionsPickerBuilder setLinkage(boolean linkage) {
        return this;
    }

    /** The options show without labels. */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        return this;
    }

    /** The platform wheel keeps its own row spacing. */
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    /** Puts the layout above the wheel and gives it to the listener once inflated. */
    public OptionsPickerBuilder setLayoutRes(int res, CustomLayoutListener listener) {
        layoutRes = res;
        layoutListener = listener;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    public OptionsPickerView build() {
        OptionsPickerView picker = new OptionsPickerView(context, selectListener, layoutRes, changeListener,
                cyclic, selectedPosition);
        if (layoutListener != null && picker.getLayout() != null) {
            layoutListener.customLayout(picker.getLayout());
        }
        return picker;
    }
}
