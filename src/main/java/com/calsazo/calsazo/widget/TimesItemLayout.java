/*
 * A selectable item with a text and a status icon inflated from a layout. Callers switch its
 * background between selected and normal drawables, show or hide the status icon, and grey the
 * text to mark it as not clickable. These methods change only the look, not the view's clickable
 * or selected state.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsazo.calsazo.R;

public class TimesItemLayout extends RelativeLayout {

    private TextView textView;
    private int normalBackground;
    private int selectedBackground;
    private ImageView statusView;

    public TimesItemLayout(Context context) {
        super(context);

    }

    public TimesItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(
                R.layout.widget_times, this, true);

        statusView = (ImageView) findViewById(R.id.ivStatus);
        textView = (TextView) findViewById(R.id.tv);

        TypedArray attrArray = context.obtainStyledAttributes(attrs,
                R.styleable.TimesItemLayout);
        // Both backgrounds fall back to bg_record_times_normal, so without the attributes
        // setSelectedUI shows no visible change.
        selectedBackground = attrArray.getResourceId(R.styleable.TimesItemLayout_background_selected, R.drawable.bg_record_times_normal);
        normalBackground = attrArray
                .getResourceId(R.styleable.TimesItemLayout_background_normal,
                        R.drawable.bg_record_times_normal);
        // The text comes from a string resource id, defaulting to R.string.empty; setTxt can
        // replace it later.
        textView.setText(attrArray.getResourceId(
                R.styleable.TimesItemLayout_txt, R.string.empty));


        attrArray.recycle();
    }

    /**
     * 设置选中状态
     *
     * @param selected 是否选中
     */
    public void setSelectedUI(boolean selected) {
        // Both values are drawable resource ids read in the constructor.
        setBackgroundResource(selected ? selectedBackground : normalBackground);
    }


    /**
     * 是否录制状态
     *
     * @param recorded 已经录制
     */
    public void setRecorded(boolean recorded) {
        // GONE, rather than INVISIBLE, also frees the icon's space in the layout.
        statusView.setVisibility(recorded ? VISIBLE : GONE);
    }


    /**
     * 是否可点
     *
     * @param clickable 是否可点
     */
    public void setClickableUI(boolean clickable) {
        // Only the text colour changes; click handling is not touched.
        textView.setTextColor(Color.parseColor(clickable ? "#333333" : "#999999"));
    }

    public void setTxt(String txt) {
        textView.setText(txt);
    }

}
