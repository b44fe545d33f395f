// Stands in for the com.cn.picker wheel-picker library (a repackaged Android-PickerView, not served
// by any registry): the time picker's builder.
package com.cn.picker.builder;

import android.content.Context;

import com.cn.picker.listener.CustomLayoutListener;
import com.cn.picker.listener.OnTimeSelectChangeListener;
import com.cn.picker.listener.OnTimeSelectListener;
import com.cn.picker.view.TimePickerView;
import com.cn.picker.view.g;

import java.util.Calendar;

/** Collects the time picker's settings and builds it. */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener selectListener;
    private int layoutRes;
    private com.cn.picker.listener.a layoutListener;
    private OnTimeSelectChangeListener changeListener;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private boolean[] type = {true, true, true, false, false, false};
    private String[] labels;
    private int[] offsets;
    private boolean cyclic;
    private boolean centerLabel;
    private boolean cancelable = true;
    private int dividerColor;
    private int textSize;
    private float lineSpacingMultiplier;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        return setRangeDate(startDate, endDate);
    }

    /** Puts the layout above the wheels and gives it to the listener once inflated. */
    public TimePickerBuilder setLayoutRes(int res, com.cn.picker.listener.a listener) {
        layoutRes = res;
        layoutListener = listener;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, final CustomLayoutListener listener) {
        return setLayoutRes(res, new com.cn.picker.listener.a() {
            @Override
            public void a(android.view.View view) {
                listener.customLayout(view);
            }
        });
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    public TimePickerBuilder setTextSize(int size) {
        textSize = size;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        return setTextSize(size);
    }

    /** Shows all six wheels, or none, until a type array says which. */
    public TimePickerBuilder setType(boolean all) {
        type = new boolean[] {all, all, all, all, all, all};
        return this;
    }

    /** Sets which of the year, month, day, hour, minute and second wheels show. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String minute, String second) {
        labels = new String[] {year, month, day, hours, minute, second};
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder setItemOffset(int year, int month, int day, int hours, int minute, int second) {
        offsets = new int[] {year, month, day, hours, minute, second};
        return this;
    }

    public TimePickerBuilder setOffsets(int year, int month, int day, int hours, int minute, int second) {
        return setItemOffset(year, month, day, hours, minute, second);
    }

    public TimePickerBuilder setCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        dividerColor = color;
        return this;
    }

    public TimePickerBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TimePickerView build() {
        TimePickerView picker = new TimePickerView(context, selectListener, layoutRes, type, changeListener, cancelable);
        g wheelTime = picker.getWheelTime();
        if (startDate != null && endDate != null) {
            wheelTime.a(startDate, endDate);
        }
        if (labels != null) {
            wheelTime.a(labels[0], labels[1], labels[2], labels[3], labels[4], labels[5]);
        }
        if (offsets != null) {
            wheelTime.b(offsets[0], offsets[1], offsets[2], offsets[3], offsets[4], offsets[5]);
        }
        wheelTime.c(cyclic);
        wheelTime.c(dividerColor);
        wheelTime.a(lineSpacingMultiplier);
        wheelTime.d(centerLabel);
        if (date != null) {
            picker.setDate(date);
        }
        if (layoutListener != null && picker.getLayout() != null) {
            layoutListener.a(picker.getLayout());
        }
        return picker;
    }
}
