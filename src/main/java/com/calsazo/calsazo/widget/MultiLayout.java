package com.calsazo.calsazo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One membership line of the rights page: whether that VIP is open, and until when.
 */
public class MultiLayout extends LinearLayout {

    private final TextView statusText;

    public MultiLayout(Context context) {
        this(context, null);
    }

    public MultiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusText = new TextView(context);
        addView(statusText);
    }

    /** "有效期至 date" for an open membership, else "未开通". */
    public void setVipStatus(boolean isVip, String expireDate) {
        // The date is appended as given; a null shows as "null".
        statusText.setText(isVip ? "有效期至 " + expireDate : "未开通");
        // The selected state marks an open membership for state-list drawables.
        setSelected(isVip);
    }
}
