// Stands in for the com.cn.refresh library's header scroll view (not served by any registry):
// its scrollable-container helper, obfuscated as headerScrollView.a.
package com.cn.refresh.headerScrollView;

import android.view.View;

/** Tells whether the current scrollable container is scrolled to its top. */
public class a {
    /** Gives the view that scrolls below the header, and hears when a pull down begins and ends. */
    public interface a_2 {
        View a();

        void onRefreshStateChanged(boolean isPullDown);
    }

    private a_2 container;

    public void setCurrentScrollableContainer(a_2 container) {
        this.container = container;
    }

    /** Tells the container whether the user is pulling down past the top. */
    public void setPullDown(boolean pullDown) {
        if (container != null) {
            container.onRefreshStateChanged(pullDown);
        }
    }

    /** True when there is no container or its view cannot scroll further up. */
    public boolean isTop() {
        View view = container == null ? null : container.a();
        return view == null || !view.canScrollVertically(-1);
    }
}
