/*
 * Builds the learning page's module views in code. A caller makes a module with its title, makes
 * rows, adds two items to each row and adds each row to the module. The item widths rely on that
 * nesting, since an item's weighted layout params work only inside a LinearLayout row.
 */
package com.calsazo.calsazo.util.main;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calsazo.calsazo.util.StringUtils;
import com.ruffian.library.widget.RLinearLayout;

/**
 * 说明：学习页可配置模块的视图：一个模块（标题 + 若干行），一行两格，每格一个图标和名称.
 */
public class MainViewFactory {

    /** A module: its title, above the rows added to it. */
    public static LinearLayout createPartLayout(Activity activity, String title) {
        LinearLayout part = new LinearLayout(activity);
        part.setOrientation(LinearLayout.VERTICAL);
        // The title is added first, so every row added later appears below it.
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        part.addView(titleView);
        return part;
    }

    /** A row for two items side by side. */
    public static LinearLayout createRowLayout(Activity activity) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    /** An item, half a row wide: its icon loaded from iconUrl, then its name. */
    public static RLinearLayout createItemLayout(Activity activity, String name, String iconUrl) {
        RLinearLayout item = new RLinearLayout(activity);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        // A width of 0 with weight 1 makes items share the row equally. Two items get half each;
        // three would get a third each.
        item.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView icon = new ImageView(activity);
        // 32 dp converted to pixels, so at density 2.0 the icon is 64 × 64 px.
        int size = (int) (32 * activity.getResources().getDisplayMetrics().density);
        item.addView(icon, new LinearLayout.LayoutParams(size, size));
        // With a null or empty URL no load starts and the icon stays blank, but it keeps its
        // space.
        if (!StringUtils.isEmpty(iconUrl)) {
            Glide.with(activity).load(iconUrl).into(icon);
        }
        // The name follows the icon in the horizontal item, so it sits to the icon's right.
        TextView nameView = new TextView(activity);
        nameView.setText(name);
        item.addView(nameView);
        return item;
    }
}
