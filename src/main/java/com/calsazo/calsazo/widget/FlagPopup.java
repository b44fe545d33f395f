package com.calsazo.calsazo.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Popup under the settings screen's flag icon telling what the flag means; a tap outside closes it.
 */
public class FlagPopup extends PopupWindow {

    public FlagPopup(Context context) {
        super(context);
        TextView content = new TextView(context);
        content.setText("标记说明");
        content.setTextColor(Color.WHITE);
        // 12dp in pixels; at density 3 that is 36px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(0xCC000000);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Older platforms only dismiss on an outside touch when a background is set. A transparent
        // one keeps that working without drawing a frame.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows the popup just below the anchor. */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
