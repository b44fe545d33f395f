// Stands in for the com.cn.picker wheel-picker library (a repackaged Android-PickerView, not served
// by any registry): the time picker's builder.
package com.cn.picker.builder;

import android.content.Context;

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
    private boolean cyclic;
    private boolean cancelable = true;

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

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    /** The platform wheels keep their own text size. */
    public TimePickerBuilder setTextSize(int size) {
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

    /** The platform wheels keep their own row spacing. */
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    /** The wheels share the row evenly, without offsets. */
    public TimePickerBuilder setItemOffset(int year, int month, int day, int hours, int minute, int second) {
        return this;
    }

    public TimePickerBuilder setOffsets(int year, int month, int day, int hours, int minute, int second) {
        return setItemOffset(year, month, day, hours, minute, second);
    }

    /** Each value carries its label. */
    public TimePickerBuilder setCenterLabel(boolean centerLabel) {
        return this;
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /** The platform wheels keep their own divider. */
    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    public TimePickerBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TimePickerView build() {
        TimePickerView picker = new TimePickerView(context, selectListener, layoutRes, type, changeListener, cancelable);
        g wheelTime = picker.getWheelTime();
        // A range applies only with both ends set; Android-PickerView also takes a start or an end
        // alone.
        if (startDate != null && endDate != null) {
            wheelTime.a(startDate, endDate);
        }
        if (labels != null) {
            wheelTime.a(labels[0], labels[1], labels[2], labels[3], labels[4], labels[5]);
        }
        wheelTime.c(cyclic);
        if (date != null) {
            picker.setDate(date);
        }
        if (layoutListener != null && picker.getLayout() != null) {
            layoutListener.a(picker.getLayout());
        }
        return picker;
    }
}
