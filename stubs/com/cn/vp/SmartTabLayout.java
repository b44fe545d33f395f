// Stands in for the com.cn.vp tab strip (a repackaged SmartTabLayout, not served by any
// registry).
package com.cn.vp;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of its view pager, each showing the page title. The current page's
 * tab is selected and scrolled into view by a scrolling parent; tapping a tab shows its page and
 * tells the tab-click listener.
 */
public class SmartTabLayout extends LinearLayout {
    /** Told the position of a tapped tab. */
    public interface d {
        void a(int position);
    }

    private int tabLayoutId;
    private int tabTextViewId;
    private boolean tabsEnabled = true;
    private ViewPager viewPager;
    private d onTabClickListener;

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Sets the layout each tab is made from and the id of the text view holding its title. */
    public void a(int layoutId, int textViewId) {
        tabLayoutId = layoutId;
        tabTextViewId = textViewId;
    }

    /** Sets whether tapping a tab switches the page. */
    public void a(boolean enabled) {
        tabsEnabled = enabled;
    }

    /** The tab at the position, or null. */
    public View a(int position) {
        return getChildAt(position);
    }

    public void setOnTabClickListener(d listener) {
        onTabClickListener = listener;
    }

    /** Makes one tab per page of the pager and follows its current page. */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            addView(makeTab(adapter.getPageTitle(i), i));
        }
        // Selection changes only when a page is selected. SmartTabLayout is a HorizontalScrollView
        // that scrolls its own strip and moves an indicator while a page is dragged; this row
        // draws no indicator and scrolls only inside a scrolling parent.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(pager.getCurrentItem());
    }

    private View makeTab(CharSequence title, final int position) {
        View tab;
        TextView titleView;
        if (tabLayoutId != 0) {
            tab = LayoutInflater.from(getContext()).inflate(tabLayoutId, this, false);
            titleView = (TextView) tab.findViewById(tabTextViewId);
        } else {
            titleView = new TextView(getContext());
            tab = titleView;
        }
        if (titleView != null) {
            titleView.setText(title);
        }
        ViewGroup.LayoutParams params = tab.getLayoutParams();
        if (params == null || params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            // A tab that fills its parent shares the row evenly with the others.
            tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tabsEnabled) {
                    return;
                }
                viewPager.setCurrentItem(position);
                if (onTabClickListener != null) {
                    onTabClickListener.a(position);
                }
            }
        });
        return tab;
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        final View tab = getChildAt(position);
        if (tab != null) {
            // Posted, so that a tab selected before the first layout is brought into view once laid out.
            tab.post(new Runnable() {
                @Override
                public void run() {
                    tab.requestRectangleOnScreen(new Rect(0, 0, tab.getWidth(), tab.getHeight()), true);
                }
            });
        }
    }
}
