// Stands in for the com.cn.picker wheel-picker library (a repackaged Android-PickerView, not served
// by any registry): its time wheels, obfuscated as view.g.
package com.cn.picker.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.cn.picker.listener.c;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Six wheels (year, month, day, hour, minute, second) put into the given view group, the ones
 * whose type flag is set shown. The selection stays within the set range; the day wheel follows
 * the chosen month. Each change tells the change listener.
 */
public class g {
    /** The form of {@link #b()}. */
    public static final DateFormat a_4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private final WheelView[] wheels = new WheelView[6];
    private final String[] labels = {"", "", "", "", "", ""};
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private boolean showLabels;
    private c onChangeListener;

    public g(View view, boolean[] type, int gravity, int textSize) {
        start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        LinearLayout row = new LinearLayout(view.getContext());
        row.setGravity(gravity);
        for (int i = 0; i < wheels.length; i++) {
            final int index = i;
            WheelView wheel = new WheelView(view.getContext());
            wheel.setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return showLabels ? value + labels[index] : String.valueOf(value);
                }
            });
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                    onWheelChanged();
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(row);
        }
        Calendar now = Calendar.getInstance();
        a(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
    }

    /** Sets whether each wheel's values carry their label. */
    public void a(boolean show) {
        showLabels = show;
    }

    public void a(c listener) {
        onChangeListener = listener;
    }

    /** The wheels count in the Gregorian calendar only. */
    public void b(boolean lunarMode) {
    }

    /** Sets the range the selection stays within. */
    public void a(Calendar startDate, Calendar endDate) {
        start.setTimeInMillis(startDate.getTimeInMillis());
        end.setTimeInMillis(endDate.getTimeInMillis());
        select(current());
    }

    /** Sets the labels of the year, month, day, hour, minute and second wheels. */
    public void a(String year, String month, String day, String hours, String minute, String second) {
        String[] values = {year, month, day, hours, minute, second};
        System.arraycopy(values, 0, labels, 0, values.length);
        showLabels = true;
    }

    /** The wheels share the row evenly, without offsets. */
    public void b(int year, int month, int day, int hours, int minute, int second) {
    }

    /** Sets whether the wheels wrap around. */
    public void c(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    /** The platform wheels keep their own divider colour. */
    public void c(int color) {
    }

    /** The platform wheels keep their own divider. */
    public void a(WheelView.DividerType type) {
    }

    /** The platform wheels keep their own row spacing. */
    public void a(float multiplier) {
    }

    /** The platform wheels keep their own text colours. */
    public void e(int color) {
    }

    /** The platform wheels keep their own text colours. */
    public void d(int color) {
    }

    /** Each value carries its label. */
    public void d(boolean onlyCenter) {
    }

    /** Selects the time; the month counts from 0. */
    public void a(int year, int month, int day, int hours, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hours, minute, second);
        select(calendar);
    }

    /** The selected time in the form of {@link #a_4}. */
    public String b() {
        return a_4.format(current().getTime());
    }

    private Calendar current() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, wheels[0].getValue());
        calendar.set(Calendar.MONTH, wheels[1].getValue() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        calendar.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
        calendar.set(Calendar.MINUTE, wheels[4].getValue());
        calendar.set(Calendar.SECOND, wheels[5].getValue());
        return calendar;
    }

    private void select(Calendar wanted) {
        Calendar calendar = (Calendar) wanted.clone();
        if (calendar.before(start)) {
            calendar.setTimeInMillis(start.getTimeInMillis());
        } else if (calendar.after(end)) {
            calendar.setTimeInMillis(end.getTimeInMillis());
        }
        setWheel(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), calendar.get(Calendar.YEAR));
        setWheel(1, 1, 12, calendar.get(Calendar.MONTH) + 1);
        setWheel(2, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setWheel(3, 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        setWheel(4, 0, 59, calendar.get(Calendar.MINUTE));
        setWheel(5, 0, 59, calendar.get(Calendar.SECOND));
    }

    private void setWheel(int index, int min, int max, int value) {
        WheelView wheel = wheels[index];
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }

    private void onWheelChanged() {
        select(current());
        if (onChangeListener != null) {
            onChangeListener.a();
        }
    }

    /** The selected time as a calendar. */
    public Calendar getSelected() {
        return current();
    }
}
