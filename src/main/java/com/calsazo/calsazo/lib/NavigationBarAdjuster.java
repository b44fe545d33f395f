/*
 * Resizes an activity's content view on each global layout so that it fits above the soft keyboard
 * while the keyboard is shown, and above the navigation bar otherwise. install hooks the first
 * child of android.R.id.content. On every layout pass the visible window height is measured, and
 * only when it differs from the last handled height does adjustContentHeight rewrite the stored
 * layout params and request a new layout.
 */
package com.calsazo.calsazo.lib;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class NavigationBarAdjuster {

    private static final String NAVIGATION_BAR_BACKGROUND_NAME = "navigationBarBackground";

    private View contentView;

    private FrameLayout.LayoutParams contentLayoutParams;

    //记录上一次View的高度
    private int lastVisibleHeight;

    private Activity activity;

    /**
     * 增加View树的监听
     */
    public static void install(Activity activity) {
        // The instance stays reachable only through the layout listener it registers, so nothing
        // here keeps a reference to it.
        new NavigationBarAdjuster(activity);
    }

    private NavigationBarAdjuster(Activity activity) {

        this.activity = activity;

        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        adjustContentHeight();
                    }
                });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustContentHeight() {
        int height = getVisibleHeight();
        // lastVisibleHeight starts at 0, so the first layout always adjusts. The check also stops
        // the layout pass triggered by requestLayout from adjusting again when nothing changed.
        if (height != lastVisibleHeight) {
            final int rootViewHeight = contentView.getRootView().getHeight();
            int heightDiff = rootViewHeight - height;

            // A gap of more than a quarter of the root height counts as the keyboard. With a 1920
            // px root and 1100 px visible the gap is 820, which is more than 480, so the height
            // becomes 1100. A 126 px gap goes to the else branch.
            if (heightDiff > rootViewHeight / 4) {
                //软键盘显示，则显示真实高度
                contentLayoutParams.height = rootViewHeight - heightDiff;
                contentView.requestLayout();
                lastVisibleHeight = height;
            } else {
                //关闭输入法处理原生navigation遮住问题
                if (activity != null && hasNavigationBar(activity)) {
                    // With a 126 px navigation bar on a 1920 px root, the content height becomes
                    // 1794.
                    contentLayoutParams.height = rootViewHeight - getNavigationBarHeight();
                } else {
                    contentLayoutParams.height = rootViewHeight;
                }

                contentView.requestLayout();
                lastVisibleHeight = height;
            }
        }
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    /**
     * 获取NavigationBar高度
     */
    public int getNavigationBarHeight() {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);

        return height;
    }

    /**
     * 检查是否存在NavigationBar
     */
    public boolean hasNavigationBar(Activity activity) {
        ViewGroup decorViewGroup = (ViewGroup) activity.getWindow().getDecorView();
        if (decorViewGroup != null) {
            for (int i = 0; i < decorViewGroup.getChildCount(); i++) {
                String packageName = decorViewGroup.getChildAt(i).getContext().getPackageName();
                // Children without an id are skipped. A child whose resource entry name is
                // navigationBarBackground means the bar is present.
                if (decorViewGroup.getChildAt(i).getId() != View.NO_ID) {
                    String resourceEntryName = activity.getResources().getResourceEntryName(decorViewGroup.getChildAt
                            (i).getId());
                    if (NAVIGATION_BAR_BACKGROUND_NAME.equals(resourceEntryName)) {
                        return true;
                    }
                }

            }
        }
        return false;
    }


}
