// Stands in for the com.cn.picker wheel-picker library (a repackaged Android-PickerView, not served
// by any registry): its time picker, obfuscated as view.d.
package com.cn.picker.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cn.picker.listener.OnTimeSelectChangeListener;
import com.cn.picker.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog with the caller's own layout above the time wheels ({@link g}); taking the result
 * tells the select listener the time under the wheels' centre.
 */
public class d {
    private final Dialog dialog;
    private final View layout;
    private final g wheelTime;
    private final OnTimeSelectListener selectListener;

    /** Made by the time picker builder, which sets up the wheels through {@link #getWheelTime()}. */
    d(Context context, OnTimeSelectListener selectListener, int layoutRes, boolean[] type,
            final OnTimeSelectChangeListener changeListener, boolean cancelable) {
        this.selectListener = selectListener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        layout = layoutRes != 0 ? LayoutInflater.from(context).inflate(layoutRes, content, false) : null;
        if (layout != null) {
            content.addView(layout);
        }
        wheelTime = new g(content, type, android.view.Gravity.CENTER, 18);
        if (changeListener != null) {
            wheelTime.a(new com.cn.picker.listener.c() {
                @Override
                public void a() {
                    changeListener.onTimeSelectChanged(getDate());
                }
            });
        }
        dialog = new Dialog(context);
        dialog.setCancelable(cancelable);
        dialog.setContentView(content);
    }

    public View getLayout() {
        return layout;
    }

    public g getWheelTime() {
        return wheelTime;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Closes the picker without a result. */
    public void f() {
        dialog.dismiss();
    }

    /** The time under the wheels' centre. */
    public Date getDate() {
        return wheelTime.getSelected().getTime();
    }

    /** Tells the select listener the time under the wheels' centre. */
    public void returnData() {
        if (selectListener != null) {
            selectListener.onTimeSelect(getDate(), layout);
        }
    }

    /** Selects the time. */
    public void setDate(Calendar date) {
        wheelTime.a(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND));
    }
}
